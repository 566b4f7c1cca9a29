/*
 * Serves calendar content URIs from three SQLite tables. The table comes from the URI's first path
 * segment, and query, insert, delete and update pass their selection and arguments straight to the
 * database.
 */
package com.caldano.zscll.module.home

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * Test stand-in for the system calendar provider (Robolectric has CalendarContract but no provider
 * behind it): calendars, events and reminders in an in-memory database.
 */
class FakeCalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so its rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars(_id INTEGER PRIMARY KEY, account_name, account_type, name, calendar_displayName, calendar_access_level INTEGER, ownerAccount, visible INTEGER, sync_events INTEGER)")
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, description, eventLocation, dtstart INTEGER, dtend INTEGER, eventTimezone, hasAlarm INTEGER, rrule)")
        db.execSQL("CREATE TABLE reminders(_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments.first()

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)

    /**
     * The new row id from SQLite is appended to the given URI: inserting row 3 into .../events
     * returns .../events/3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = db.delete(table(uri), selection, args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = db.update(table(uri), values, selection, args)

    override fun getType(uri: Uri): String? = null
}
