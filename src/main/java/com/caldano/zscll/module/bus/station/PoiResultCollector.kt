/*
 * Handles the result of an asynchronous POI search by dropping entries whose title or snippet
 * SubwayNameMatcher treats as subway and publishing the rest as AroundLocation rows to
 * viewModel.lineList. Distances are measured from the values read from the two shared Ref holders
 * when the callback runs, so those holders must be filled before the search returns. A non-success
 * code leaves both lineList and loading unchanged.
 */
package com.caldano.zscll.module.bus.station

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.data.helper.DistanceHelper
import app.util.SubwayNameMatcher
import kotlin.jvm.internal.Ref

class PoiResultCollector(
    private val viewModel: StationViewModel,
    private val latitudeHolder: Ref.DoubleRef,
    private val longitudeHolder: Ref.DoubleRef
) : PoiSearchV2.OnPoiSearchListener {
    /**
     * Single-item lookups are ignored; only list results from onPoiSearched are used.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {
    }

    /**
     * Publishes the bus POIs found around the held coordinates to the list LiveData.
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Only the success code has a branch, so any other rCode falls through silently and the
        // previous list stays visible.
        when (rCode) {
            AMapException.CODE_AMAP_SUCCESS -> {
                // A null result or null pois list becomes an empty list, and null entries are
                // removed, so a successful but empty search publishes an empty lineList.
                val rawPois = result?.pois.orEmpty().filterNotNull()
                // Filter out subway stations
                val pois: List<PoiItemV2> = rawPois.filterNot {
                    SubwayNameMatcher.isSubway(it.title) || SubwayNameMatcher.isSubway(it.snippet)
                }
                // Rows keep the order the search returned them in.
                viewModel.lineList.value = pois.map {
                    val lat = it.latLonPoint.latitude
                    val lng = it.latLonPoint.longitude
                    // The district text joins province, city, area name and snippet with no
                    // separator.
                    AroundLocation(
                        typeName = "公交",
                        latitude = lat,
                        longitude = lng,
                        name = it.title,
                        district = it.provinceName + it.cityName + it.adName + it.snippet,
                        distance = DistanceHelper.formatDistance(
                            latitudeHolder.element,
                            longitudeHolder.element,
                            it.latLonPoint.latitude, it.latLonPoint.longitude
                        )
                    )
                }
                // loading is set to true only when at least one non-subway POI survives; an empty
                // list leaves loading as it was.
                if (viewModel.lineList.value?.isNotEmpty() == true) {
                    viewModel.loading.value = true
                }
            }
        }
    }
}
