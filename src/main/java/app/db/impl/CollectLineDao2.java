/*
 * Stores and looks up CollectLine rows keyed by three strings: num, first and last. Writes block
 * and run in their own transaction. The two lookups suspend through CoroutinesRoom.execute with a
 * cancellation signal, so a cancelled coroutine can stop the query. queryCollectLines returns
 * every matching row, isCollected asks only whether one exists, and isLineCollected is a second
 * name for isCollected.
 */
package app.db.impl;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.dao.LineDeleteAdapter;
import com.caldano.zscll.data.db.dao.LineInsertAdapter;
import com.caldano.zscll.data.db.dao.LineUpdateAdapter;
import com.caldano.zscll.data.db.entity.CollectLine;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of CityPunchDao for the CollectLine table; each write runs in its own transaction.
 */
public final class CollectLineDao2 implements CityPunchDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CollectLine> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CollectLine> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<CollectLine> updateAdapter;

    public CollectLineDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LineInsertAdapter(database);
        this.deletionAdapter = new LineDeleteAdapter(database);
        this.updateAdapter = new LineUpdateAdapter(database);
    }

    // Callers written in Kotlin read the database as `db`.
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public void insert(Object entity) {
        // Room throws here when called within a suspending transaction, before a transaction is
        // begun.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The cast throws ClassCastException for anything but a CollectLine; the finally block
            // then ends the transaction unmarked, which rolls it back.
            insertionAdapter.insert((CollectLine) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle((CollectLine) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle((CollectLine) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object queryCollectLines(String num, String first, String last, Continuation<? super List<CollectLine>> continuation) {
        // The 3 is the count of placeholders; the bind indexes are 1-based and follow the
        // placeholders' order in the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CollectLine WHERE num = ? AND first = ? AND last = ?", 3);
        // Example: num "12", first "A", last "B" matches only rows equal to all three values;
        // there is no partial or pattern match.
        query.bindString(1, num);
        query.bindString(2, first);
        query.bindString(3, last);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new CollectLineListQuery(this, query), continuation);
    }

    @Override
    public Object isCollected(String num, String first, String last, Continuation<? super Boolean> continuation) {
        // EXISTS yields a single 1 or 0 and stops at the first match, so this is cheaper than
        // loading the rows to test whether any exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM CollectLine WHERE num = ? AND first = ? AND last = ?)", 3);
        query.bindString(1, num);
        query.bindString(2, first);
        query.bindString(3, last);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new CollectLineExistenceQuery(this, query), continuation);
    }

    public Object isLineCollected(String num, String first, String last, Continuation<? super Boolean> continuation) {
        return isCollected(num, first, last, continuation);
    }
}
