/*
 * Keeps DuplicateLogEntry rows in the duplicatelog table, skipping paths already present and
 * trimming the table toward its 500 newest rows by insert_time. The typed insert checks
 * isDuplicate first, writes through BaseLogStore, then trims. Both insert overloads end up in that
 * path.
 */
package app.logstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.logentry.DuplicateLogEntry;
import sdk.init.AppContextHolder;

public final class DuplicateLogStore extends BaseLogStore {

    /**
     * True only when a row with exactly this path exists. A null db, an empty msg or a query
     * failure all give false, because count stays 0.
     */
    public final boolean isDuplicate(SQLiteDatabase db, String msg) {
        if (db == null || TextUtils.isEmpty(msg)) {
            return false;
        }

        int count = 0;
        try {
            Cursor cursor = db.query(
                    "duplicatelog",
                    null,
                    "path=?",
                    new String[]{msg},
                    null,
                    null,
                    null
            );
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
        return count > 0;
    }

    @Override
    public void insert(SQLiteDatabase db, Object object) {
        // Casts the object and routes it to the typed overload, so the duplicate check and trim
        // also apply to calls made through the base type.
        insert(db, (DuplicateLogEntry) object);
    }

    public void insert(SQLiteDatabase db, DuplicateLogEntry log) {
        if (log == null || isDuplicate(db, log.path)) {
            return;
        }
        super.insert(db, log);

        try {
            // Deletes the rows ranked 501 to 1500 by newest insert_time. Example: with 1700 rows
            // this removes 1000 and leaves 700 until a later insert trims again.
            db.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
    }

}
