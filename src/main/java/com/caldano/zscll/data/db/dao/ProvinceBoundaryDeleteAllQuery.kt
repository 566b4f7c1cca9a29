/*
 * Deletes every ProvinceBoundary row through one shared, reusable statement that takes no
 * parameters.
 */
package com.caldano.zscll.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ProvinceBoundaryDeleteAllQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM ProvinceBoundary"
}
