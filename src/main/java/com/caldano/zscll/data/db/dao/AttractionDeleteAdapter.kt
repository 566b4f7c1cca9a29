/*
 * Deletes an attraction row only when its name, city and province all match the entity. The bind
 * step fills the three placeholders with those values, in that order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.bean.AttractionBean

class AttractionDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<AttractionBean>(database) {
    /**
     * A row that differs in any one of the three columns is left in place.
     */
    override fun createQuery(): String = "DELETE FROM `AttractionBean` WHERE `name` = ? AND `city` = ? AND `province` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: AttractionBean) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.city)
        statement.bindString(3, entity.province)
    }
}
