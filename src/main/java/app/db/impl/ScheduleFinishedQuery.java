/*
 * Turns one query run into a list of Schedule objects. call runs the held statement against the
 * DAO's database, looks up every column index once by name, then builds one Schedule per row in
 * cursor order.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.Schedule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the statement to a Schedule; the statement is kept so it can run again.
 */
public class ScheduleFinishedQuery implements Callable<List<Schedule>> {
    public final RoomSQLiteQuery $_statement;
    public final ScheduleDaoImpl dao;

    public ScheduleFinishedQuery(ScheduleDaoImpl dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    public List<Schedule> call() {
        // false means the cursor is not copied, and null means no cancellation signal, so nothing
        // outside can cancel the query.
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // Throws IllegalArgumentException if a column is missing from the result, before any
            // row is read.
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int col_start = CursorUtil.getColumnIndexOrThrow(cursor, "start");
            int col_end = CursorUtil.getColumnIndexOrThrow(cursor, "end");
            int col_timeAll = CursorUtil.getColumnIndexOrThrow(cursor, "timeAll");
            int col_timeRemaining = CursorUtil.getColumnIndexOrThrow(cursor, "timeRemaining");
            int col_notice = CursorUtil.getColumnIndexOrThrow(cursor, "notice");
            int col_ing = CursorUtil.getColumnIndexOrThrow(cursor, "ing");
            int col_finish = CursorUtil.getColumnIndexOrThrow(cursor, "finish");
            // The list is sized to the row count up front, so an empty result gives an empty list,
            // never null.
            ArrayList<Schedule> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id and notice may be null; the other columns are read directly, and ing and
                // finish become true for any non-zero integer, e.g. 2 gives true.
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String notice = cursor.isNull(col_notice) ? null : cursor.getString(col_notice);
                ret.add(new Schedule(id, cursor.getString(col_content), cursor.getLong(col_start), cursor.getLong(col_end),
                        cursor.getLong(col_timeAll), cursor.getLong(col_timeRemaining), notice,
                        cursor.getInt(col_ing) != 0, cursor.getInt(col_finish) != 0));
            }
            return ret;
        } finally {
            // Closes the cursor even when a read above throws.
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    protected void finalize() {
        $_statement.release();
    }
}
