/*
 * Runs a prepared Room query on the database held by a CarDao2 and turns every result row into a
 * Car, returning them as a list. The caller builds and binds the statement, and call() may run
 * several times, so the statement stays with this object instead of being released after one run.
 * Column positions are looked up by name on each call, so the query must select all seven Car
 * columns.
 */
package app.db.impl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldano.zscll.data.db.entity.Car;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CarListQuery implements Callable<List<Car>> {
    public final RoomSQLiteQuery $_statement;
    public final CarDao2 dao;

    public CarListQuery(CarDao2 dao, RoomSQLiteQuery room_query) {
        this.dao = dao;
        this.$_statement = room_query;
    }

    @Override
    final public List<Car> call() {
        Cursor cursor = DBUtil.query(dao.database, $_statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result set lacks the
            // column, so a query that selects only some columns fails before any row is read.
            int col_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int col_image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int col_typeUse = CursorUtil.getColumnIndexOrThrow(cursor, "typeUse");
            int col_typeCar = CursorUtil.getColumnIndexOrThrow(cursor, "typeCar");
            int col_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int col_recognize = CursorUtil.getColumnIndexOrThrow(cursor, "recognize");
            int col_engine = CursorUtil.getColumnIndexOrThrow(cursor, "engine");
            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            ArrayList<Car> ret = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id, recognize and engine are checked with isNull; typeUse is read as an
                // int, so a NULL there arrives as 0.
                Long id = cursor.isNull(col_id) ? null : cursor.getLong(col_id);
                String image = cursor.getString(col_image);
                int typeUse = cursor.getInt(col_typeUse);
                String typeCar = cursor.getString(col_typeCar);
                String num = cursor.getString(col_num);
                String recognize = cursor.isNull(col_recognize) ? null : cursor.getString(col_recognize);
                String engine = cursor.isNull(col_engine) ? null : cursor.getString(col_engine);
                ret.add(new Car(id, image, typeUse, typeCar, num, recognize, engine));
            }
            return ret;
        } finally {
            // The cursor is closed even when a column lookup throws, while the statement is kept
            // for the next call.
            cursor.close();
        }
    }

    // The statement may be run again, so it is released only when this object is collected
    @Override
    public final void finalize() {
        $_statement.release();
    }
}
