/*
 * Updates the attraction row found by the entity's name, city and province. The bind step fills
 * four SET values first, then the three WHERE values.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.bean.AttractionBean

class AttractionUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<AttractionBean>(database) {
    /**
     * Both clauses take name, city and province from the same entity, so only content can actually
     * change. If no row matches, nothing is updated.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `AttractionBean` SET `name` = ?,`city` = ?,`province` = ?,`content` = ? WHERE `name` = ? AND `city` = ? AND `province` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: AttractionBean) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.city)
        statement.bindString(3, entity.province)
        statement.bindString(4, entity.content)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.city)
        statement.bindString(7, entity.province)
    }
}
