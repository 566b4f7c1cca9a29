/*
 * Inserts or overwrites an attraction row. The bind step fills name, city, province and content
 * into the four placeholders, in the query's column order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.bean.AttractionBean

class AttractionInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<AttractionBean>(database) {
    /**
     * With OR REPLACE, a stored row that clashes on a unique or primary-key constraint is deleted
     * and the new one written in its place.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `AttractionBean` (`name`,`city`,`province`,`content`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: AttractionBean) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.city)
        statement.bindString(3, entity.province)
        statement.bindString(4, entity.content)
    }
}
