/*
 * Deletes one CityPunch row per entity by putting the entity's id into the one placeholder of the
 * DELETE statement. The Room base class runs createQuery()'s SQL and calls bind() for each entity
 * before executing it.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CityPunch

class PunchDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<CityPunch>(database) {
    public override fun createQuery(): String {
        return "DELETE FROM `CityPunch` WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: CityPunch) {
        // A null id is bound as SQL NULL. Because `id = NULL` is never true in SQL, that call
        // deletes nothing.
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
    }
}
