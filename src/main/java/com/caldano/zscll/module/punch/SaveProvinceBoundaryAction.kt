/*
 * Encodes a district's boundary polygons into one string and stores it through the DAO, together
 * with the province name and the district center. It then rechecks the stored row count. When the
 * stored rows cover every province and no province is marked missing, it finishes loading on the
 * main dispatcher.
 */
package com.caldano.zscll.module.punch

import com.amap.api.maps.model.LatLng
import com.amap.api.services.district.DistrictItem
import com.caldano.zscll.data.db.entity.ProvinceBoundary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProvinceBoundaryAction(
    private val boundariesList: List<List<LatLng>>,
    private val district: DistrictItem,
    private val provinceName: String?,
    private val fragment: PunchFragment
) {
    suspend fun run() {
        try {
            // Polygons are split by '#', points by ';', lng and lat by ','. Example:
            // "120.2,30.1;120.4,30.3#121.0,31.0".
            val boundariesStr = boundariesList.joinToString("#") { list ->
                list.joinToString(";") { "${it.longitude},${it.latitude}" }
            }
            // provinceName!! throws on null, and the catch below then ends the call before
            // anything is inserted.
            val boundary = ProvinceBoundary(
                provinceName = provinceName!!,
                boundariesData = boundariesStr,
                centerLat = district.center.latitude,
                centerLng = district.center.longitude
            )
            val dao = fragment.provinceBoundaryDao
            dao.insert(boundary)

            val dbCount = dao.count()
            val total = fragment.provinces.size

            // Example: 34 rows for 34 provinces with an empty missing list finishes loading; any
            // entry in missingProvinces skips the finish.
            if (dbCount >= total && fragment.missingProvinces.isEmpty()) {
                withContext(Dispatchers.Main) {
                    FinishLoadingAction(fragment).run()
                }
            }

        } catch (e: Exception) {
            // Failures from encoding, insert or count stop here and are not rethrown, so
            // FinishLoadingAction does not run.
            e.message
        }
    }
}
