/*
 * Gives Trip rows blocking writes, each in its own transaction, and one flow of the whole table.
 * CoroutinesRoom.createFlow makes getAll's flow, which runs its query when collected and again
 * whenever Room sees the Trip table change. Any insert, delete or update here therefore makes
 * collectors receive the new list.
 */
package app.db.impl;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.caldano.zscll.data.db.dao.TripDeleteAdapter;
import com.caldano.zscll.data.db.dao.TripInsertAdapter;
import com.caldano.zscll.data.db.dao.TripUpdateAdapter;
import com.caldano.zscll.data.db.entity.Trip;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of TripDao for the Trip table; each write runs in its own transaction.
 */
public final class TripDao2 implements TripDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Trip> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Trip> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Trip> updateAdapter;

    public TripDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TripInsertAdapter(database);
        this.deletionAdapter = new TripDeleteAdapter(database);
        this.updateAdapter = new TripUpdateAdapter(database);
    }

    @Override
    public void insert(Object entity) {
        // Room throws here when called inside a suspending transaction, before a transaction is
        // begun.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A non-Trip argument throws ClassCastException; the transaction then ends without the
            // success mark and rolls back.
            insertionAdapter.insert((Trip) entity);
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
            deletionAdapter.handle((Trip) entity);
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
            updateAdapter.handle((Trip) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<Trip>> getAll() {
        // SELECT * has no ORDER BY, so the list comes in whatever order SQLite returns the rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Trip", 0);
        // false means each re-run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"Trip"}, new TripListQuery(this, query));
    }
}
