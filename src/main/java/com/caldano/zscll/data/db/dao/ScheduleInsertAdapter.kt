/*
 * Inserts Schedule rows through Room with INSERT OR REPLACE, so a row that conflicts on a unique
 * key is deleted and the new one is stored. For each entity, bind() maps nine fields to
 * placeholders in column order. A missing id or notice becomes SQL NULL, and ing and finish become
 * 1 or 0.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.Schedule

class ScheduleInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<Schedule>(database) {
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Schedule` (`id`,`content`,`start`,`end`,`timeAll`,`timeRemaining`,`notice`,`ing`,`finish`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, value: Schedule) {
        // Slot 1 takes the id, or SQL NULL when the entity has none. Slots 2 to 9 must stay in the
        // same order as the column list in createQuery().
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
        // A missing notice is stored as NULL in slot 7.
        if (value.notice == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, value.notice)
        }
        // Booleans are stored as integers: true gives 1 and false gives 0. For example, finish =
        // false binds 0 to slot 9.
        val _tmp: Int = if (value.ing) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (value.finish) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
    }
}
