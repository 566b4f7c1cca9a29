/*
 * Narrows a given attraction list to the ones already saved. Each one is checked with a Room
 * existence query on a background thread, and the result is published to the view model's
 * categoryAttractions.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.db.impl.AttractionDaoImpl
import app.db.impl.TripExistenceQuery
import com.caldano.zscll.data.bean.AttractionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterAttractionsLambda(val fragment: OutFragment, val list: List<AttractionBean>?) {

    suspend operator fun invoke() {
        // 过滤
        fragment.viewModel.apply {
            // A null list throws here, before any work is launched.
            val items = list!!
            viewModelScope.launch(Dispatchers.IO) {
                val list2 = ArrayList<AttractionBean>()
                items.forEach {
                    val name = it.name
                    val city = it.city
                    val province = it.province
                    // The cast requires the dao to be the generated AttractionDaoImpl, whose db
                    // and query runner are needed below.
                    val daoImpl = dao as AttractionDaoImpl
                    // Keep only attractions already stored in the database
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT EXISTS(SELECT 1 FROM attractionbean WHERE name = ? AND city = ? AND province = ?)",
                        3
                    )
                    query.bindString(1, name)
                    query.bindString(2, city)
                    query.bindString(3, province)
                    val signal = createCancellationSignal()
                    // Runs the query against daoImpl.db. For example, if two of three attractions
                    // match a row by name, city and province, list2 holds those two in input
                    // order.
                    if (CoroutinesRoom.execute(daoImpl.db, false, signal, TripExistenceQuery(daoImpl, query))) {
                        list2.add(it)
                    }
                }
                categoryAttractions.postValue(list2)
            }.join()
        }
    }
}
