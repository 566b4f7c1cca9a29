// Stand-in for LitePal (org.litepal.guolindev:core, not served): the base of a class stored in a table
// of its own (the table named after the class, one column a field), listed in assets/litepal.xml.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row id; 0 until the object is saved. */
    protected transient long baseObjId;

    /** Inserts the object, or updates its row when it was saved or read before. */
    public boolean save() {
        // LitePal's save also stores associated models; this stub writes only this object's own
        // row.
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            ContentValues values = LitePal.valuesOf(this);
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table, null, values);
            if (id > 0) {
                baseObjId = id;
            }
            return id > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
