/*
 * Inserts CityPunch rows through Room and fails the statement on a constraint conflict instead of
 * overwriting. For each entity, bind() fills the four placeholders of createQuery() in column
 * order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CityPunch

class PunchInsertAbortAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<CityPunch>(database) {
    public override fun createQuery(): String {
        return "INSERT OR ABORT INTO `CityPunch` (`id`,`city`,`date`,`data`) VALUES (?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: CityPunch) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 city, 3 date, 4 data. A
        // missing id is bound as SQL NULL.
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.city)
        // bindLong is the statement's integer binder, so date goes through toLong().
        statement.bindLong(3, value.date.toLong())
        statement.bindString(4, value.data)
    }
}
