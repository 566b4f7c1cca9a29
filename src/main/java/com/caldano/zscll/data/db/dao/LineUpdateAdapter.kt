/*
 * Updates the collected line row identified by num, first and last. The bind step fills the eleven
 * SET placeholders in column order, then repeats num, first and last at positions 12 to 14 for the
 * WHERE clause.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CollectLine

class LineUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<CollectLine>(database) {
    /**
     * SET and WHERE read num, first and last from the same entity, so those columns keep their
     * values and only the other eight can change. If no row matches, nothing is updated.
     */
    override fun createQuery(): String = "UPDATE OR ABORT `CollectLine` SET `num` = ?,`first` = ?,`last` = ?,`stationName` = ?,`busStation` = ?,`busEndstation` = ?,`busLineId` = ?,`busLineNum` = ?,`busLineName` = ?,`busLineReversedNum` = ?,`cityCode` = ? WHERE `num` = ? AND `first` = ? AND `last` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CollectLine) {
        statement.bindString(1, entity.num)
        statement.bindString(2, entity.first)
        statement.bindString(3, entity.last)
        statement.bindString(4, entity.stationName)
        statement.bindString(5, entity.busStation)
        statement.bindString(6, entity.busEndstation)
        statement.bindString(7, entity.busLineId)
        statement.bindString(8, entity.busLineNum)
        statement.bindString(9, entity.busLineName)
        // A missing busLineReversedNum clears column 10 to NULL.
        val busLineReversedNum = entity.busLineReversedNum
        if (busLineReversedNum == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, busLineReversedNum)
        }
        statement.bindString(11, entity.cityCode)
        statement.bindString(12, entity.num)
        statement.bindString(13, entity.first)
        statement.bindString(14, entity.last)
    }
}
