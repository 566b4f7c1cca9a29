/*
 * Updates one Schedule row per entity, found by id. bind() fills the nine SET placeholders from
 * the entity's fields in column order. It then binds the id again as the tenth placeholder, which
 * is the WHERE key. A missing notice becomes NULL and the booleans become 1 or 0.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Schedule

class ScheduleUpdateAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<Schedule>(database) {
    public override fun createQuery(): String {
        // With OR ABORT, a constraint conflict fails the statement and undoes that statement's
        // changes.
        return "UPDATE OR ABORT `Schedule` SET `id` = ?,`content` = ?,`start` = ?,`end` = ?,`timeAll` = ?,`timeRemaining` = ?,`notice` = ?,`ing` = ?,`finish` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Schedule) {
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.content)
        statement.bindLong(3, value.start.toLong())
        statement.bindLong(4, value.end.toLong())
        statement.bindLong(5, value.timeAll.toLong())
        statement.bindLong(6, value.timeRemaining.toLong())
        if (value.notice == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, value.notice)
        }
        // ing and finish are written as 1 for true and 0 for false, since SQLite stores no boolean
        // type.
        val _tmp: Int = if (value.ing) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (value.finish) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // Slot 10 is the WHERE id and repeats slot 1, so the row keeps its key. A null id matches
        // no row, because `id = NULL` is never true.
        if (value.id == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, value.id!!)
        }
    }
}
