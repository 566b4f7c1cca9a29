/*
 * Inserts or overwrites a province boundary row. The name and boundary data are bound as text, the
 * centre coordinates as doubles and updateTime as an integer.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.caldano.zscll.data.db.entity.ProvinceBoundary

class ProvinceBoundaryInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<ProvinceBoundary>(database) {
    /**
     * OR REPLACE swaps any stored row that clashes on a unique or primary-key constraint for the
     * new one.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `ProvinceBoundary` (`provinceName`,`boundariesData`,`centerLat`,`centerLng`,`updateTime`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ProvinceBoundary) {
        statement.bindString(1, entity.provinceName)
        statement.bindString(2, entity.boundariesData)
        statement.bindDouble(3, entity.centerLat)
        statement.bindDouble(4, entity.centerLng)
        statement.bindLong(5, entity.updateTime)
    }
}
