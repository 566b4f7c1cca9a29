/*
 * Turns district search results into boundary outlines and saves them in the local database. Each
 * province- or city-level district has boundary strings of "lon,lat" points. These are parsed into
 * LatLng chunks, re-serialized, and inserted as a ProvinceBoundary on a background coroutine. The
 * loader's searching flag is cleared first, and finishSearch is called after the loop whether or
 * not any district matched. The inserts are launched, not awaited, so finishSearch can run before
 * they complete.
 */
package com.caldano.zscll.data.helper

import com.amap.api.maps.model.LatLng
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.caldano.zscll.data.db.entity.ProvinceBoundary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 行政区域搜索结果监听事件
 */
class DistrictResultListener(
    private val loader: ProvinceBoundaryLoader,
    ) : DistrictSearch.OnDistrictSearchListener {
    override fun onDistrictSearched(districtResult:  DistrictResult?) {

        loader.searching = false
        if (districtResult!=null && districtResult.district!=null && districtResult.district.isNotEmpty()) {
            for (district in districtResult.district) {
                // 只处理省级和市级的 district
                if (district.level != "province" && district.level !="city")continue
                val name = district.name
                val boundaries = district.districtBoundary()
                // Districts with no boundary data are skipped, so no row is written for them.
                if (boundaries == null || boundaries.isEmpty()) continue
                // 解析分块边界为 List<List<LatLng>>
                val parsedList = mutableListOf<List<LatLng>>()
                for (boundStr in boundaries) {
                    val pts = mutableListOf<LatLng>()
                    val pairs = boundStr.split(";")
                    for (pairStr in pairs) {
                        val p = pairStr.split(",")
                        // Segments that don't split into exactly two parts are dropped; for
                        // example, an empty segment after a trailing ";" gives one part.
                        if (p.size == 2) {
                            try {
                                // The strings list longitude first, so the values are swapped when
                                // passed to LatLng(lat, lon).
                                val lon = p[0].toDouble()
                                val lat = p[1].toDouble()
                                pts.add(LatLng(lat, lon))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Chunks with no valid points are omitted, so every stored chunk has at least
                    // one point.
                    if (pts.isNotEmpty()) parsedList.add(pts)
                }
                if (parsedList.isNotEmpty()) {
                    GlobalScope.launch(Dispatchers.IO) {
                        try { // 使用单字符作为分块分隔符
                            // Chunks are joined by "#" and points by ";", each written as
                            // "lon,lat". For example, chunks [(30,120),(31,121)] and [(32,122)]
                            // become "120.0,30.0;121.0,31.0#122.0,32.0".
                            val sb = parsedList.joinToString(separator = "#") { chunk -> chunk.joinToString(separator = ";") { p -> "${p.longitude},${p.latitude}" } }
                            val entity = ProvinceBoundary(
                                name!!,
                                sb,
                                district.center.latitude,
                                district.center.longitude
                            )
                            // Any failure here, including a null name hitting "!!", is swallowed
                            // by the catch.
                            loader.provinceBoundaryDao.insert(entity)
                        }catch (e: Exception) {
                            // 写入失败时忽略
                            e.message
                        }
                    }
                }
            }
        }
        loader.finishSearch()
    }
}
