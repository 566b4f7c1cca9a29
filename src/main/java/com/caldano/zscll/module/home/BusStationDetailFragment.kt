/*
 * Hosts an AMap map for a single bus station, forwards the fragment lifecycle to its MapView, and
 * draws the view model's route points as a polyline and its station location as a marker. Start-up
 * merges the fragment arguments and the activity intent extras into one bundle for
 * `loadArguments`. LiveData observers then trigger redraws or `BusStationDetailCallback`
 * invocations. Every overlay drawn is kept in a list so the next redraw, or view destruction, can
 * remove it first. `mapView.onCreate` has to run before the map is first read, and `onDestroyView`
 * resets the lazy map holder so a recreated view gets a fresh one.
 */
package com.caldano.zscll.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.caldano.zscll.databinding.FragmentBusStationDetailBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import subway.LatLng2

/**
 * 公交站点实时详情页，复用 [BusLineInfoViewModel]。
 */
@AndroidEntryPoint
class BusStationDetailFragment :
    Hilt_BusStationDetailFragment<FragmentBusStationDetailBinding>() {

    /**
     * Reads through `mapLazy` rather than a plain `by lazy`, so reassigning `mapLazy` makes the
     * next access fetch the map from the current binding.
     */
    private val map: AMap get() = mapLazy.value
    private var mapLazy = lazy {
        binding.mapView.map
    }

    val markerIconLazy = lazy { HomeAmapNaviHelper(requireContext()) }
    val cityLazy = lazy { BusRouteSearcher() }
    val startLocationLazy = lazy {
        HomeLocationProvider(requireContext())
    }
    val endLocationLazy = lazy {
        HomeLocationProvider(requireContext())
    }

    /**
     * These hold every overlay added by `updateMapOverlays`, so `clearOverlays` can remove them
     * before the next draw and when the view is destroyed.
     */
    private val polylines = arrayListOf<Polyline>()
    private val markers = arrayListOf<Marker>()

    val viewModel by viewModels<BusLineInfoViewModel>()

    val titleLiveData = MutableLiveData("站点实时公交")

    var fetchJob: Job? = null
    var destroyCount = 0
    var pendingRefresh = false
    var title = "站点实时公交"

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.page = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // This must come before the `map.mapType` line below, because that first `map` access is
        // what evaluates the lazy `binding.mapView.map`.
        binding.mapView.onCreate(savedInstanceState)
        map.mapType = 5
        map.uiSettings?.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = true
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isScaleControlsEnabled = false
            isMyLocationButtonEnabled = false
        }
        map.showBuildings(false)
        map.showIndoorMap(false)
        // The camera starts at a fixed point at zoom 12 until `updateMapOverlays` has something to
        // frame.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.9042, 116.4074), 12f))

        binding.onLineItemClick = FragmentItemClickListener(this, 2)

        viewModel.stationSubTitleLive.observe(viewLifecycleOwner) { onStationSubTitleChanged(it) }
        viewModel.routePointsLive.observe(viewLifecycleOwner) { onRoutePointsChanged(it) }
        viewModel.cityLocationLive.observe(viewLifecycleOwner) { onCityLocationChanged(it) }

        // Fragment arguments are copied first and intent extras second, so for a key present in
        // both, `putAll` lets the intent extra win.
        viewModel.loadArguments(Bundle().apply {
            arguments?.let { putAll(it) }
            activity?.intent?.extras?.let { putAll(it) }
        })

        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun onStationSubTitleChanged(subTitle: String?) {
        BusStationDetailCallback(0, this)(subTitle.orEmpty())
    }

    /**
     * The redraw reads both `routePointsLive` and `cityLocationLive` directly, so the polyline and
     * the marker are always rebuilt together from their current values.
     */
    private fun onRoutePointsChanged(routePoints: List<LatLng2>?) {
        updateMapOverlays()
    }

    private fun onCityLocationChanged(cityLocation: LatLng2?) {
        BusStationDetailCallback(2, this)(cityLocation)
    }

    /**
     * Rebuilds every overlay from scratch and then frames them. With no points the camera is left
     * alone, with one point it centres there at zoom 15, and with more it fits them all with 80 px
     * padding. For example, 3 route points plus a station location give 4 bounds, which are
     * fitted. One route point plus a station gives only 1 bound, so the camera zooms to the
     * station.
     */
    fun updateMapOverlays() {
        clearOverlays()

        val routePoints = viewModel.routePointsLive.value.orEmpty()
        val cityLocation = viewModel.cityLocationLive.value
        val bounds = arrayListOf<LatLng>()

        // A single point cannot form a line, so it is dropped entirely and adds nothing to the
        // bounds.
        if (routePoints.size >= 2) {
            val lineLatLngList = routePoints.map { LatLng(it.latitude, it.longitude) }
            bounds.addAll(lineLatLngList)
            val polyline = map.addPolyline(
                PolylineOptions()
                    .addAll(lineLatLngList)
                    .width(12f)
                    .color(android.graphics.Color.parseColor("#1499F9"))
            )
            polyline?.let { polylines.add(it) }
        }

        cityLocation?.let {
            val stationLocation = LatLng(it.latitude, it.longitude)
            bounds.add(stationLocation)
            val stationMarker = map.addMarker(
                MarkerOptions()
                    .position(stationLocation)
                    .title(viewModel.stationNameLive.value.orEmpty())
            )
            stationMarker?.let { markers.add(it) }
        }

        if (bounds.isEmpty()) return

        if (bounds.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.first(), 15f))
            return
        }
        // Any exception from building the bounds or moving the camera is swallowed, and the camera
        // stays where it was.
        runCatching {
            val boundsBuilder = LatLngBounds.Builder()
            bounds.forEach { point ->
                boundsBuilder.include(point)
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 80))
        }
    }

    /**
     * Each removal is wrapped on its own, so one failing overlay does not stop the rest. The lists
     * are cleared afterwards so stale handles are never removed twice.
     */
    private fun clearOverlays() {
        polylines.forEach { runCatching { it.remove() } }
        markers.forEach { runCatching { it.remove() } }
        polylines.clear()
        markers.clear()
    }

    /**
     * The fallback order is the parameter, then the fragment argument, then the activity intent
     * extra, and finally the constant. Blank values are skipped, so an empty parameter with an
     * argument of "  " falls through to the intent extra.
     */
    fun resolveCityAdcode(adcode: String): String {
        val candidate = adcode.takeIf { it.isNotBlank() }
            ?: arguments?.getString("INTENT_SELECT_CITY_ADCODE")?.takeIf { it.isNotBlank() }
            ?: activity?.intent?.getStringExtra("INTENT_SELECT_CITY_ADCODE")?.takeIf { it.isNotBlank() }
        return candidate ?: "110000"
    }

    /**
     * Overlays are removed while the MapView is still alive, before `onDestroy`. `mapLazy` is then
     * replaced so a recreated view does not reuse the destroyed map.
     */
    override fun onDestroyView() {
        destroyCount++
        fetchJob?.cancel()
        clearOverlays()
        startLocationLazy.value.release()
        endLocationLazy.value.release()
        binding.mapView.onDestroy()
        mapLazy = lazy { binding.mapView.map }
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * This saved state is what `mapView.onCreate(savedInstanceState)` receives when the view is
     * recreated.
     */
    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
