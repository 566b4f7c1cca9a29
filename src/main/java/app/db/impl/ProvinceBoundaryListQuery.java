/*
 * Loads every ProvinceBoundary row from a prepared query on a BoundaryDao's database and returns
 * them as a list. The five columns are resolved by name first, then each row becomes one object.
 * The statement is released in the same finally block that closes the cursor, so each instance
 * runs its query once.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.ProvinceBoundary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProvinceBoundaryListQuery implements Callable<List<ProvinceBoundary>> {
    public final RoomSQLiteQuery $_statement;
    public final BoundaryDao dao;

    public ProvinceBoundaryListQuery(BoundaryDao dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public List<ProvinceBoundary> call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            int col_provinceName = CursorUtil.getColumnIndexOrThrow(cursor, "provinceName");
            int col_boundariesData = CursorUtil.getColumnIndexOrThrow(cursor, "boundariesData");
            int col_centerLat = CursorUtil.getColumnIndexOrThrow(cursor, "centerLat");
            int col_centerLng = CursorUtil.getColumnIndexOrThrow(cursor, "centerLng");
            int col_updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            // Capacity matches the row count; an empty table gives an empty list.
            ArrayList<ProvinceBoundary> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String provinceName = cursor.getString(col_provinceName);
                String boundariesData = cursor.getString(col_boundariesData);
                // Coordinates are read as doubles and updateTime as a long, none of them checked
                // for NULL.
                double centerLat = cursor.getDouble(col_centerLat);
                double centerLng = cursor.getDouble(col_centerLng);
                long updateTime = cursor.getLong(col_updateTime);
                ret.add(new ProvinceBoundary(provinceName, boundariesData, centerLat, centerLng, updateTime));
            }
            return ret;
        } finally {
            cursor.close();
            // Released right after the cursor closes, unlike the list queries that keep their
            // statement until finalization.
            $_statement.release();
        }
    }
}
