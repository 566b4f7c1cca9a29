/*
 * Wraps a Room database and three adapters for AttractionBean rows, and turns each untyped insert,
 * delete or update into one database transaction. Every write follows the same order: check that
 * no suspending transaction is open, begin, cast and hand the row to its adapter, mark success,
 * then end. The adapters are built once in the constructor from the same database and held for the
 * object's life.
 */
package app.db.impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.caldano.zscll.data.bean.AttractionBean;
import com.caldano.zscll.data.db.dao.AttractionDeleteAdapter;
import com.caldano.zscll.data.db.dao.AttractionInsertAdapter;
import com.caldano.zscll.data.db.dao.AttractionUpdateAdapter;

/**
 * Room implementation of CarDao for the AttractionBean table; each write runs in its own transaction.
 */
public final class AttractionDaoImpl implements CarDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AttractionBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AttractionBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<AttractionBean> updateAdapter;

    public AttractionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AttractionInsertAdapter(database);
        this.deletionAdapter = new AttractionDeleteAdapter(database);
        this.updateAdapter = new AttractionUpdateAdapter(database);
    }

    // Callers written in Kotlin read the database as `db`.
    public RoomDatabase getDb() {
        return database;
    }

    @Override
    public void insert(Object entity) {
        // Room throws here when called inside a suspending transaction, before any transaction is
        // begun.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A non-AttractionBean argument throws ClassCastException here; the transaction then
            // ends without the success mark and is rolled back.
            insertionAdapter.insert((AttractionBean) entity);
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
            deletionAdapter.handle((AttractionBean) entity);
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
            updateAdapter.handle((AttractionBean) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
