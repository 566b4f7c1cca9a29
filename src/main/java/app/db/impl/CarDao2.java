/*
 * Maps the untyped insert, delete and update of its interface onto Car rows. Each write runs as
 * one database transaction through an adapter that the constructor builds from the same database.
 * The order in each write is fixed: reject a suspending transaction, begin, cast and apply, mark
 * success, end in finally.
 */
package app.db.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.caldano.zscll.data.db.dao.CarDeleteAdapter;
import com.caldano.zscll.data.db.dao.CarInsertAdapter;
import com.caldano.zscll.data.db.dao.CarUpdateAdapter;
import com.caldano.zscll.data.db.entity.Car;

/**
 * Room implementation of CollectLineDao for the Car table; each write runs in its own transaction.
 */
public final class CarDao2 implements CollectLineDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Car> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Car> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Car> updateAdapter;

    public CarDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new CarInsertAdapter(database);
        this.deletionAdapter = new CarDeleteAdapter(database);
        this.updateAdapter = new CarUpdateAdapter(database);
    }

    // Callers written in Kotlin read the database as `db`.
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public void insert(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert goes through the insertion adapter, while delete and update both call handle
            // on their own adapters; a wrong argument type throws ClassCastException before
            // anything is written.
            insertionAdapter.insert((Car) entity);
            database.setTransactionSuccessful();
        } finally {
            // Ending without the success mark, as after any exception above, rolls the write back.
            database.endTransaction();
        }
    }

    @Override
    public void delete(Object entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle((Car) entity);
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
            updateAdapter.handle((Car) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
