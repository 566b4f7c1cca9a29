/*
 * Maps each row of a prepared Trip query on a TripDao2's database to a Trip and returns the list.
 * The statement is kept across calls and released only at finalization, so the same callable can
 * run the query again.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.Trip;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripListQuery implements Callable<List<Trip>> {
    public final RoomSQLiteQuery $_statement;
    public final TripDao2 dao;

    public TripListQuery(TripDao2 dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public List<Trip> call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int col_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // An empty result gives an empty list sized from getCount.
            ArrayList<Trip> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id may arrive as null; content and date are read directly, date as a long.
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String content = cursor.getString(col_content);
                long date = cursor.getLong(col_date);
                ret.add(new Trip(id, content, date));
            }
            return ret;
        } finally {
            // Closed in finally, so a failed column lookup still frees the cursor.
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    public final void finalize() {
        $_statement.release();
    }
}
