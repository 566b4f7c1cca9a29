/*
 * Exposes every stored trip as LiveData read from TripDao and inserts new trips off the main
 * thread.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.db.impl.TripDao
import com.caldano.zscll.data.db.entity.Trip
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class TripViewModel @Inject constructor(val dao: TripDao
): ViewModel() {

    /**
     * The DAO stream is only collected while the LiveData has active observers.
     */
    val trips: LiveData<List<Trip>> = dao.getAll().asLiveData()

    fun insert(item: Trip) {
        // The write runs on IO and lives in viewModelScope, so it is cancelled if the view model
        // is cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) { dao.insert(item) }
    }

}
