/*
 * Deletes a collected line row matched on num, first and last together, binding those three entity
 * values in query order.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CollectLine

class LineDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<CollectLine>(database) {
    /**
     * A row that differs in any one of the three columns is kept.
     */
    override fun createQuery(): String = "DELETE FROM `CollectLine` WHERE `num` = ? AND `first` = ? AND `last` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CollectLine) {
        statement.bindString(1, entity.num)
        statement.bindString(2, entity.first)
        statement.bindString(3, entity.last)
    }
}
