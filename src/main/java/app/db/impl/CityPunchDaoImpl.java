/*
 * Holds the CityPunch adapters and serves two kinds of call: blocking writes, each wrapped in its
 * own transaction, and reads returned as flows. CoroutinesRoom.createFlow builds the flows; each
 * one runs its query when collected and again whenever Room reports that the CityPunch table
 * changed. A write through insert, delete or update therefore makes collectors of both flows get a
 * fresh result. No getter for the database is declared here; the query Callables receive this DAO
 * itself.
 */
package app.db.impl;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.caldano.zscll.data.db.dao.PunchDeleteAdapter;
import com.caldano.zscll.data.db.dao.PunchInsertAdapter;
import com.caldano.zscll.data.db.dao.PunchUpdateAdapter;
import com.caldano.zscll.data.db.entity.CityPunch;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PunchRecordDao for the CityPunch table; each write runs in its own transaction.
 */
public final class CityPunchDaoImpl implements PunchRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CityPunch> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CityPunch> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<CityPunch> updateAdapter;

    public CityPunchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PunchInsertAdapter(database);
        this.deletionAdapter = new PunchDeleteAdapter(database);
        this.updateAdapter = new PunchUpdateAdapter(database);
    }

    @Override
    public void insert(Object entity) {
        // Room throws here if called from within a suspending transaction, before this method
        // begins its own.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert((CityPunch) entity);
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
            deletionAdapter.handle((CityPunch) entity);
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
            updateAdapter.handle((CityPunch) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<CityPunch>> getAllRecords() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CityPunch", 0);
        // The table array lists what the flow watches, so a change to any other table does not
        // re-run the query; false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"CityPunch"}, new CityPunchListQuery(this, query));
    }

    // The check-in with the newest date; the flow emits null while the table is empty.
    @Override
    public Flow<CityPunch> getLatestRecord() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CityPunch ORDER BY date DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"CityPunch"}, new CityPunchQuery(this, query));
    }
}
