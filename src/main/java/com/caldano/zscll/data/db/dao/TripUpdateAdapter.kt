/*
 * Updates one Trip row per entity, found by id. bind() fills the three SET placeholders with id,
 * content and date, then binds the id again as the fourth placeholder, which is the WHERE key.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Trip

class TripUpdateAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<Trip>(database) {
    public override fun createQuery(): String {
        // With OR ABORT, a constraint conflict fails the statement and undoes that statement's
        // changes.
        return "UPDATE OR ABORT `Trip` SET `id` = ?,`content` = ?,`date` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Trip) {
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.content)
        statement.bindLong(3, value.date.toLong())
        // Slot 4 is the WHERE id and repeats slot 1, so the key is unchanged. A null id matches no
        // row, because `id = NULL` is never true.
        if (value.id == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, value.id!!)
        }
    }
}
