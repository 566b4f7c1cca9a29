/*
 * Turns every row of a prepared CollectLine query into a CollectLine, using the database of a
 * CollectLineDao2. All eleven columns are looked up by name before any row is read, so the query
 * must select each of them. The statement outlives single calls and is released only at
 * finalization, which lets the same callable run the query again.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.CollectLine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectLineListQuery implements Callable<List<CollectLine>> {
    public final RoomSQLiteQuery $_statement;
    public final CollectLineDao2 dao;

    public CollectLineListQuery(CollectLineDao2 dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public List<CollectLine> call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // Name lookup finds each column's position in this result set, so the order of columns
            // in the SELECT does not matter.
            int col_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int col_first = CursorUtil.getColumnIndexOrThrow(cursor, "first");
            int col_last = CursorUtil.getColumnIndexOrThrow(cursor, "last");
            int col_stationName = CursorUtil.getColumnIndexOrThrow(cursor, "stationName");
            int col_busStation = CursorUtil.getColumnIndexOrThrow(cursor, "busStation");
            int col_busEndstation = CursorUtil.getColumnIndexOrThrow(cursor, "busEndstation");
            int col_busLineId = CursorUtil.getColumnIndexOrThrow(cursor, "busLineId");
            int col_busLineNum = CursorUtil.getColumnIndexOrThrow(cursor, "busLineNum");
            int col_busLineName = CursorUtil.getColumnIndexOrThrow(cursor, "busLineName");
            int col_busLineReversedNum = CursorUtil.getColumnIndexOrThrow(cursor, "busLineReversedNum");
            int col_cityCode = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
            // Presized to the row count; no rows give an empty list.
            ArrayList<CollectLine> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String num = cursor.getString(col_num);
                String first = cursor.getString(col_first);
                String last = cursor.getString(col_last);
                String stationName = cursor.getString(col_stationName);
                String busStation = cursor.getString(col_busStation);
                String busEndstation = cursor.getString(col_busEndstation);
                String busLineId = cursor.getString(col_busLineId);
                String busLineNum = cursor.getString(col_busLineNum);
                String busLineName = cursor.getString(col_busLineName);
                // Of the eleven columns, only this one is checked with isNull, so a NULL here
                // reaches the constructor as null.
                String busLineReversedNum = cursor.isNull(col_busLineReversedNum) ? null : cursor.getString(col_busLineReversedNum);
                String cityCode = cursor.getString(col_cityCode);
                // Arguments follow the column order read above; swapping two String arguments
                // would still compile but would put values in the wrong fields.
                ret.add(new CollectLine(num, first, last, stationName, busStation, busEndstation, busLineId, busLineNum, busLineName, busLineReversedNum, cityCode));
            }
            return ret;
        } finally {
            // Runs on success and on any exception; the statement is not released here.
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    public final void finalize() {
        $_statement.release();
    }
}
