/*
 * Reads the single integer from a query run through a CollectLineDao2 and reports whether it is
 * non-zero. Unlike the reusable list queries, it releases the statement after its one run, so each
 * instance serves a single call.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CollectLineExistenceQuery implements Callable<Boolean> {
    public final RoomSQLiteQuery $_statement;
    public final CollectLineDao2 dao;

    public CollectLineExistenceQuery(CollectLineDao2 dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public Boolean call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // Defaults to false when the cursor has no row.
            boolean ret = false;
            if (cursor.moveToFirst()) {
                // Column 0 holds the query's value: 1 gives true, 0 gives false.
                ret = cursor.getInt(0) != 0;
            }
            return ret;
        } finally {
            cursor.close();
            $_statement.release();
        }
    }
}
