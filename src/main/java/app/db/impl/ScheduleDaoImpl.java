/*
 * Gives blocking insert, delete and update for Schedule rows, each in its own transaction; the
 * public database field is also what ScheduleFinishedQuery reads to run its statement.
 */
package app.db.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.caldano.zscll.data.db.dao.ScheduleDeleteAdapter;
import com.caldano.zscll.data.db.dao.ScheduleInsertAdapter;
import com.caldano.zscll.data.db.dao.ScheduleUpdateAdapter;
import com.caldano.zscll.data.db.entity.Schedule;

/**
 * Room implementation of ScheduleDao for the Schedule table; each write runs in its own transaction.
 */
public final class ScheduleDaoImpl implements ScheduleDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Schedule> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Schedule> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Schedule> updateAdapter;

    public ScheduleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ScheduleInsertAdapter(database);
        this.deletionAdapter = new ScheduleDeleteAdapter(database);
        this.updateAdapter = new ScheduleUpdateAdapter(database);
    }

    // Callers written in Kotlin read the database as `db`.
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public void insert(Object entity) {
        // Room throws here when called from inside a suspending transaction; nothing is begun or
        // written then.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Anything but a Schedule throws ClassCastException before the insert; the unmarked
            // transaction then rolls back in finally.
            insertionAdapter.insert((Schedule) entity);
            // This line is reached only when the adapter returned normally; the mark makes
            // endTransaction commit instead of roll back.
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
            deletionAdapter.handle((Schedule) entity);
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
            updateAdapter.handle((Schedule) entity);
            database.setTransactionSuccessful();
        } finally {
            // Always runs, ending the transaction whether or not the update succeeded.
            database.endTransaction();
        }
    }
}
