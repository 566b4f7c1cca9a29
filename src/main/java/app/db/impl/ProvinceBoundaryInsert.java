/*
 * Inserts one ProvinceBoundary through a BoundaryDao's insertion adapter inside a database
 * transaction, as a Callable that returns Unit to coroutine callers.
 */
package app.db.impl;

import androidx.room.RoomDatabase;

import com.caldano.zscll.data.db.entity.ProvinceBoundary;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProvinceBoundaryInsert implements Callable {
    public final ProvinceBoundary $entity;
    public final BoundaryDao dao;

    public ProvinceBoundaryInsert(BoundaryDao dao, ProvinceBoundary provinceBoundary) {
        this.dao = dao;
        this.$entity = provinceBoundary;
    }

    public void insertInTransaction() {
        RoomDatabase roomDatabase = dao.database;
        RoomDatabase roomDatabase2 = dao.database;
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction in finally rolls it back.
        roomDatabase.beginTransaction();
        try {
            dao.insertionAdapter.insert($entity);
            roomDatabase2.setTransactionSuccessful();
        } finally {
            roomDatabase2.endTransaction();
        }
    }

    @Override
    final public Object call() {
        insertInTransaction();
        // Unit tells the suspending caller the insert finished, with no value.
        return Unit.INSTANCE;
    }
}
