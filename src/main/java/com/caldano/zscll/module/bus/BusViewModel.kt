/*
 * Holds state for a bus screen as LiveData seeded with defaults, next to a nearby-station searcher
 * built from the application, so both outlive configuration changes of the screen.
 */
package com.caldano.zscll.module.bus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.caldano.zscll.data.bean.BusRealTime
import com.caldano.zscll.data.bean.Station
import com.caldano.zscll.module.home.HomeNearbyStationSearcher

class BusViewModel(app: Application) : AndroidViewModel(app) {
    private val mSearcher: HomeNearbyStationSearcher =
        HomeNearbyStationSearcher(app)
    /**
     * The city starts as 北京 until something sets another.
     */
    val cityName = MutableLiveData<String?>("北京")
    private val mStationList = MutableLiveData<List<Station?>?>(emptyList())
    private val mFavouriteStation = MutableLiveData<Boolean>(false)
    /**
     * Unlike the station list, this starts with no value, so observers receive nothing until it is
     * first set.
     */
    private val mRealTimeList = MutableLiveData<MutableList<BusRealTime?>?>()
}
