/*
 * Gives ProvinceBoundary rows a suspending API: each method builds a Callable and hands it, with
 * the caller's continuation, to CoroutinesRoom.execute, which resumes the caller with the
 * Callable's result. The insert passes true, so it runs inside a transaction. The two reads pass
 * false and a cancellation signal, so cancelling the coroutine can stop the query.
 */
package app.db.impl;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.dao.ProvinceBoundaryInsertAdapter;
import com.caldano.zscll.data.db.entity.ProvinceBoundary;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProvinceBoundaryDao; every call suspends and runs off the caller's thread.
 */
public final class BoundaryDao implements ProvinceBoundaryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ProvinceBoundary> insertionAdapter;

    public BoundaryDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ProvinceBoundaryInsertAdapter(database);
    }

    // Callers written in Kotlin read the database as `db`.
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public Object insert(ProvinceBoundary boundary, Continuation<? super Unit> continuation) {
        // The row is captured in the Callable; nothing is written until the coroutine machinery
        // runs it.
        return CoroutinesRoom.execute(database, true, new ProvinceBoundaryInsert(this, boundary), continuation);
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // Zero bound arguments because the statement has no placeholders; acquire takes the
        // statement from Room's shared pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ProvinceBoundary", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new ProvinceCountQuery(this, query), continuation);
    }

    @Override
    public Object loadAll(Continuation<? super List<ProvinceBoundary>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProvinceBoundary", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new ProvinceBoundaryListQuery(this, query), continuation);
    }
}
