/*
 * Runs a single-value query on the database held by an AttractionDaoImpl. It returns true when the
 * first column is non-zero, and false when it is zero or no row comes back. The statement is
 * released after the one run.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class TripExistenceQuery implements Callable<Boolean> {
    public final RoomSQLiteQuery $_statement;
    public final AttractionDaoImpl dao;

    public TripExistenceQuery(AttractionDaoImpl dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public Boolean call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // Stays false if the cursor is empty.
            boolean ret = false;
            if (cursor.moveToFirst()) {
                // An EXISTS result of 1 gives true and 0 gives false.
                ret = cursor.getInt(0) != 0;
            }
            return ret;
        } finally {
            cursor.close();
            $_statement.release();
        }
    }
}
