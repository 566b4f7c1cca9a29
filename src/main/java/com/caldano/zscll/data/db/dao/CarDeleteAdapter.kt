/*
 * Deletes a car row by id, binding the entity's id as the only parameter.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Car

class CarDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Car>(database) {
    override fun createQuery(): String = "DELETE FROM `Car` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Car) {
        val id = entity.id
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, id)
        }
    }
}
