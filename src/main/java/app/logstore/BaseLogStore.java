/*
 * Writes one DuplicateLogEntry as a row of the duplicatelog table, storing its path and
 * insert_time. A null database or entry returns without writing. A failed cast or insert is
 * caught, so the caller gets no exception in either case.
 */
package app.logstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.logentry.DuplicateLogEntry;
import sdk.init.AppContextHolder;

public abstract class BaseLogStore {
    public void insert(SQLiteDatabase db, Object object) {
        if (db == null || object == null) {
            return;
        }

        try {
            DuplicateLogEntry log = (DuplicateLogEntry) object;
            ContentValues values = new ContentValues();
            values.put("path", log.path);
            values.put("insert_time", log.insertTime);
            db.insert("duplicatelog", null, values);
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
    }
}
