/*
 * Reads every ProvinceBoundary row through Room's coroutine executor. It uses the DAO's database
 * and a list-query callback built around the acquired statement.
 */
package com.caldano.zscll.module.punch

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.caldano.zscll.data.db.entity.ProvinceBoundary
import dao.BoundaryDaoImpl
import app.db.impl.ProvinceBoundaryListQuery

class LoadAllBoundariesAction(
    private val fragment: PunchFragment
) {
    suspend fun run(): List<ProvinceBoundary?> {
        val _boundaryDao = fragment.provinceBoundaryDao as BoundaryDaoImpl
        // The query has no bind arguments, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ProvinceBoundary", 0)
        val signal = createCancellationSignal()
        // false runs the query outside a transaction, and the cancellation signal lets coroutine
        // cancellation abort it.
        return CoroutinesRoom.execute(
            _boundaryDao.db,
            false,
            signal,
            ProvinceBoundaryListQuery(_boundaryDao, query)
        )
    }

}
