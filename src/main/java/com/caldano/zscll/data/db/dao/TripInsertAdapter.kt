/*
 * Inserts Trip rows through Room with INSERT OR REPLACE, so a row that conflicts on a unique key
 * is deleted and the new one is stored. For each entity, bind() maps id, content and date to the
 * three placeholders in order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Trip

class TripInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<Trip>(database) {
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Trip` (`id`,`content`,`date`) VALUES (?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Trip) {
        // Slot 1 takes the id, or SQL NULL when the entity has none.
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.content)
        // bindLong is the integer binder, so date goes through toLong().
        statement.bindLong(3, value.date.toLong())
    }
}
