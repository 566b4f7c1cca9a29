/*
 * Inserts a collected line row with all eleven columns and aborts on a constraint conflict instead
 * of overwriting. Each field is bound to the placeholder at the same position in the query's
 * column list.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.CollectLine

class LineInsertAbortAdapter(database: RoomDatabase) : EntityInsertionAdapter<CollectLine>(database) {
    /**
     * OR ABORT makes SQLite cancel the statement and raise a constraint error, so a line that is
     * already stored stays as it was.
     */
    override fun createQuery(): String = "INSERT OR ABORT INTO `CollectLine` (`num`,`first`,`last`,`stationName`,`busStation`,`busEndstation`,`busLineId`,`busLineNum`,`busLineName`,`busLineReversedNum`,`cityCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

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
        // busLineReversedNum is the one field handled as nullable; when it is absent, column 10
        // receives NULL.
        val busLineReversedNum = entity.busLineReversedNum
        if (busLineReversedNum == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, busLineReversedNum)
        }
        statement.bindString(11, entity.cityCode)
    }
}
