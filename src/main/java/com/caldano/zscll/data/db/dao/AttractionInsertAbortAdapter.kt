/*
 * Inserts an attraction row with all four columns. The bind step fills positions 1 to 4 in the
 * query's column order, so reordering either side would store values in the wrong columns.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.bean.AttractionBean

class AttractionInsertAbortAdapter(database: RoomDatabase) : EntityInsertionAdapter<AttractionBean>(database) {
    /**
     * Under OR ABORT, a constraint conflict cancels the statement with a constraint error and
     * leaves the stored row untouched.
     */
    override fun createQuery(): String = "INSERT OR ABORT INTO `AttractionBean` (`name`,`city`,`province`,`content`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AttractionBean) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.city)
        statement.bindString(3, entity.province)
        statement.bindString(4, entity.content)
    }
}
