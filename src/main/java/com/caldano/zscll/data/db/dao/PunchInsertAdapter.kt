/*
 * Inserts CityPunch rows through Room with INSERT OR REPLACE, so SQLite deletes any row that
 * conflicts on a unique key and stores the new one. For each entity, bind() fills the four
 * placeholders in column order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CityPunch

class PunchInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<CityPunch>(database) {
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `CityPunch` (`id`,`city`,`date`,`data`) VALUES (?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: CityPunch) {
        // Slot 1 gets the id, or SQL NULL when the entity has none.
        if (value.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, value.id!!)
        }
        statement.bindString(2, value.city)
        statement.bindLong(3, value.date.toLong())
        statement.bindString(4, value.data)
    }
}
