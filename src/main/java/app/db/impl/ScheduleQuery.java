/*
 * Builds one Schedule from the first row of a prepared query on a ScheduleDaoImpl's database,
 * returning null when there are no rows. Nine columns are located by name before reading. Both the
 * cursor and the statement are released when the call ends, so each instance runs once.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.Schedule;

import java.util.concurrent.Callable;

public final class ScheduleQuery implements Callable<Schedule> {
    public final RoomSQLiteQuery $_statement;
    public final ScheduleDaoImpl dao;

    public ScheduleQuery(ScheduleDaoImpl dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public Schedule call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int col_start = CursorUtil.getColumnIndexOrThrow(cursor, "start");
            int col_end = CursorUtil.getColumnIndexOrThrow(cursor, "end");
            int col_timeAll = CursorUtil.getColumnIndexOrThrow(cursor, "timeAll");
            int col_timeRemaining = CursorUtil.getColumnIndexOrThrow(cursor, "timeRemaining");
            int col_notice = CursorUtil.getColumnIndexOrThrow(cursor, "notice");
            int col_ing = CursorUtil.getColumnIndexOrThrow(cursor, "ing");
            int col_finish = CursorUtil.getColumnIndexOrThrow(cursor, "finish");
            // Remains null if the query matched nothing.
            Schedule ret = null;
            if (cursor.moveToFirst()) {
                // id and notice are the only columns checked with isNull; the four time columns
                // are read directly as longs.
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String content = cursor.getString(col_content);
                long start = cursor.getLong(col_start);
                long end = cursor.getLong(col_end);
                long timeAll = cursor.getLong(col_timeAll);
                long timeRemaining = cursor.getLong(col_timeRemaining);
                String notice = cursor.isNull(col_notice) ? null : cursor.getString(col_notice);
                // The integer becomes a boolean: 0 gives false, and any other value, such as 1 or
                // 2, gives true.
                boolean ing = cursor.getInt(col_ing) != 0;
                boolean finish = cursor.getInt(col_finish) != 0;
                ret = new Schedule(id, content, start, end, timeAll, timeRemaining, notice, ing, finish);
            }
            return ret;
        } finally {
            cursor.close();
            // Released here, unlike the list queries in this package that keep their statement
            // until finalization.
            $_statement.release();
        }
    }
}
