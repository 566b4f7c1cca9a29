/*
 * Updates one CityPunch row per entity, found by its id. bind() writes the id twice: once as the
 * new value of the id column and once in the WHERE clause. The other three columns are bound
 * between those two slots.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CityPunch

class PunchUpdateAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<CityPunch>(database) {
    public override fun createQuery(): String {
        // With OR ABORT, a constraint conflict fails the statement and undoes that statement's
        // changes.
        return "UPDATE OR ABORT `CityPunch` SET `id` = ?,`city` = ?,`date` = ?,`data` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: CityPunch) {
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.city)
        statement.bindLong(3, value.date.toLong())
        statement.bindString(4, value.data)
        // Slot 5 is the WHERE id. Because it equals slot 1, the key itself stays the same. A null
        // id matches no row, since `id = NULL` is never true.
        if (value.id == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, value.id!!)
        }
    }
}
