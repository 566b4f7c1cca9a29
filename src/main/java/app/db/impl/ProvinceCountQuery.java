/*
 * Runs a count query on a BoundaryDao's database and returns the integer in the first column of
 * the first row. It then releases the statement, so each instance serves one call.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ProvinceCountQuery implements Callable<Integer> {
    public final RoomSQLiteQuery $_statement;
    public final BoundaryDao dao;

    public ProvinceCountQuery(BoundaryDao dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public Integer call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // Stays 0 if the cursor has no row; COUNT(*) on an empty table also yields 0.
            int ret = 0;
            if (cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
            return ret;
        } finally {
            cursor.close();
            $_statement.release();
        }
    }
}
