/*
 * Draws province outlines on an AMap and marks the provinces that have check-ins. View creation
 * wires the binding and view model, observes the check-in lists and starts LoadingFlowAction.
 * Outlines come from Room into loadedBoundaries, and provinces without one are searched one at a
 * time with DistrictSearch and saved. onLoadingComplete draws the outlines and sets cityReady;
 * markProvinces does nothing until then, so check-ins observed earlier are drawn once the map is
 * ready.
 */
package com.caldano.zscll.module.punch

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.db.impl.ProvinceBoundaryDao
import app.di.SwitchFunction0
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.ProvinceBoundary
import com.caldano.zscll.data.helper.LiveDataObserver
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.databinding.FragmentPunchBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import com.garvevia.base.base.CallbackDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The check-in map: every province's outline (stored in Room once, behind a loading dialog), a
 * marker on each province that has a check-in, and the latest check-in under the map.
 */
@AndroidEntryPoint
class PunchFragment : Hilt_PunchFragment<FragmentPunchBinding>() {

    /**
     * Must be set before anything reads it, or Kotlin throws for an uninitialised lateinit.
     */
    lateinit var provinceBoundaryDao: ProvinceBoundaryDao

    val viewModelLazy = viewModels<PunchViewModel>()

    @Suppress("UNCHECKED_CAST")
    val map: AMap by lazy(SwitchFunction0(this, 14)) as Lazy<AMap>

    /**
     * Its order defines the indexes that findCity returns and selectCity accepts.
     */
    val provinces = ProvinceBoundaryLoader.PROVINCES

    /** The stored outlines, by province name. */
    val loadedBoundaries = LinkedHashMap<String, ProvinceBoundary>()

    /** Provinces still being searched; the last one stored ends the loading. */
    val missingProvinces = mutableListOf<String>()

    var loadingDialog: Dialog? = null

    /** True once the outlines are on the map. */
    var cityReady = false

    /** One marker per province with check-ins. */
    val cities = mutableListOf<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must get onCreate with the saved state before the map is used; onDestroyView
        // pairs it with onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        binding.onItemClick = FragmentItemClickListener(this, 6)
        binding.page = this
        binding.vm = viewModelLazy.value
        viewModelLazy.value.punches.observe(viewLifecycleOwner) { markProvinces(it) }
        viewModelLazy.value.latestPunch.observe(viewLifecycleOwner, LiveDataObserver(CallbackDispatcher(this, 15), 0))
        lifecycleScope.launch { LoadingFlowAction(this@PunchFragment).run() }
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    /** Reads every stored outline into [loadedBoundaries]. */
    suspend fun waitForLoading() {
        // Null rows are skipped, and a later row with the same province name replaces the earlier
        // one.
        LoadAllBoundariesAction(this).run().filterNotNull().forEach { loadedBoundaries[it.provinceName] = it }
    }

    /** Draws the outlines, then marks the provinces with check-ins. */
    suspend fun onLoadingComplete() {
        // Fewer stored outlines than provinces triggers one more read of the store before drawing.
        if (loadedBoundaries.size < provinces.size) waitForLoading()
        for (boundary in loadedBoundaries.values) {
            // Each #-separated block is one ring of lon,lat pairs, swapped into LatLng order;
            // 121.4,31.2 becomes LatLng(31.2, 121.4).
            outlines(boundary.boundariesData.split("#")).forEach {
                // Appending the first point closes each ring, so points a, b, c are drawn as a, b,
                // c, a.
                map.addPolyline(PolylineOptions().addAll(it + it.first()).width(3f).color(Color.GRAY))
            }
        }
        // Set only after the outlines are added, so markers never appear before them.
        cityReady = true
        markProvinces(viewModelLazy.value.punches.value)
    }

    /** Searches the provinces in [missingProvinces] one after another and stores each outline. */
    fun showMissingProvinces() {
        // Works on a copy, so the listener can remove names from missingProvinces while the queue
        // keeps its own order.
        val queue = ArrayDeque(missingProvinces)
        if (queue.isEmpty()) return
        val search = DistrictSearch(requireContext())
        fun searchNext() {
            // Reads the head without removing it; the listener removes it once its answer arrives,
            // so only one search is in flight.
            search.query = DistrictSearchQuery().apply { keywords = queue.first(); isShowBoundary = true }
            search.searchDistrictAsyn()
        }
        search.setOnDistrictSearchListener { result ->
            val province = queue.removeFirst()
            // With no district nothing is stored, but the province still leaves both lists and the
            // next search starts.
            val district = result?.district?.firstOrNull()
            missingProvinces.remove(province)
            lifecycleScope.launch {
                if (district != null) withContext(Dispatchers.IO) {
                    SaveProvinceBoundaryAction(outlines(district.districtBoundary().toList()), district, province, this@PunchFragment).run()
                }
                // The next search starts only after the current outline is saved.
                if (queue.isNotEmpty()) searchNext()
            }
        }
        searchNext()
    }

    /** Centres the map on province [index] of [provinces]. */
    fun selectCity(index: Int) {
        // An index outside provinces throws; a province with no stored outline leaves the camera
        // where it is.
        val boundary = loadedBoundaries[provinces[index]] ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(boundary.centerLat, boundary.centerLng), 5f))
    }

    /** One marker per province with check-ins, then the map moves to the latest one. */
    private fun markProvinces(punches: List<CityPunch>?) {
        if (!cityReady) return
        // Old markers are removed first, so each call redraws the full set.
        cities.forEach { it.remove() }
        cities.clear()
        // 上海 and 上海市 resolve to the same index and give one marker with snippet 上海、上海市; check-ins
        // that findCity cannot place are dropped.
        punches.orEmpty().groupBy { findCity(it.city) }.forEach { (index, list) ->
            val boundary = index?.let { loadedBoundaries[provinces[it]] } ?: return@forEach
            cities += map.addMarker(
                MarkerOptions().position(LatLng(boundary.centerLat, boundary.centerLng))
                    .title(boundary.provinceName).snippet(list.joinToString("、") { it.city })
            )
        }
        // Passes latestPunch's current value to the same dispatcher its observer uses.
        CallbackDispatcher(this, 15)(viewModelLazy.value.latestPunch.value)
    }

    companion object {
        /** Index in the province list of the province a check-in city names (上海, 上海市, 吉林…), or null. */
        @JvmStatic
        fun findCity(city: String): Int? {
            // 上海市 becomes 上海 and matches the first province starting with it; a bare 市 leaves a
            // blank name and gives null.
            val name = city.removeSuffix("市")
            if (name.isBlank()) return null
            return ProvinceBoundaryLoader.PROVINCES.indexOfFirst { it.startsWith(name) }.takeIf { it >= 0 }
        }

        /** Outline blocks of "lon,lat;lon,lat" text as points. */
        private fun outlines(blocks: List<String>): List<List<LatLng>> = blocks.filter { it.isNotBlank() }.map { block ->
            block.split(";").map { it.split(",").let { p -> LatLng(p[1].toDouble(), p[0].toDouble()) } }
        }
    }
}
