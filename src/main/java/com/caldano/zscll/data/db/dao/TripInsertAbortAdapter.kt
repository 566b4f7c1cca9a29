/*
 * Inserts Trip rows through Room and fails the statement on a constraint conflict instead of
 * overwriting. For each entity, bind() fills the three placeholders in the column order of
 * createQuery().
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Trip

class TripInsertAbortAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<Trip>(database) {
    public override fun createQuery(): String {
        return "INSERT OR ABORT INTO `Trip` (`id`,`content`,`date`) VALUES (?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Trip) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 content, 3 date. A missing
        // id is bound as SQL NULL.
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.content)
        // date is widened with toLong() because bindLong is the integer binder.
        statement.bindLong(3, value.date.toLong())
    }
}
