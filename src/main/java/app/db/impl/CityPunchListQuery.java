/*
 * Maps each row of a prepared query, run on the database owned by a CityPunchDaoImpl, to a
 * CityPunch and returns the whole list. This object owns the statement and reuses it across calls,
 * so call() can run once per re-query; the statement is released only at finalization. The query
 * must select id, city, date and data.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.CityPunch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityPunchListQuery implements Callable<List<CityPunch>> {
    public final RoomSQLiteQuery $_statement;
    public final CityPunchDaoImpl dao;

    public CityPunchListQuery(CityPunchDaoImpl dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public List<CityPunch> call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int col_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int col_data = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Capacity matches the row count; zero rows give an empty list.
            ArrayList<CityPunch> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id is checked for NULL; date is read with getLong, so a NULL date arrives
                // as 0.
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String city = cursor.getString(col_city);
                long date = cursor.getLong(col_date);
                String data = cursor.getString(col_data);
                ret.add(new CityPunch(id, city, date, data));
            }
            return ret;
        } finally {
            // Closed on success and on any exception, while the statement stays usable.
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    public final void finalize() {
        $_statement.release();
    }
}
