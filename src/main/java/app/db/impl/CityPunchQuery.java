/*
 * Returns the CityPunch built from the first row of a prepared query on a CityPunchDaoImpl's
 * database, or null when the query yields no rows. It reads the same four columns as the list
 * variant but maps at most one row and ignores any rows after it.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.CityPunch;

import java.util.concurrent.Callable;

public final class CityPunchQuery implements Callable<CityPunch> {
    public final RoomSQLiteQuery $_statement;
    public final CityPunchDaoImpl dao;

    public CityPunchQuery(CityPunchDaoImpl dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public CityPunch call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int col_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int col_data = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Stays null when moveToFirst finds no row, so callers must handle a null result.
            CityPunch ret = null;
            // If the query returns three rows, only row 0 is mapped.
            if (cursor.moveToFirst()) {
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String city = cursor.getString(col_city);
                long date = cursor.getLong(col_date);
                String data = cursor.getString(col_data);
                ret = new CityPunch(id, city, date, data);
            }
            return ret;
        } finally {
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    public final void finalize() {
        $_statement.release();
    }
}
