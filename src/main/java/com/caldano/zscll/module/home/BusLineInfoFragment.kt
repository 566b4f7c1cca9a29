/*
 * Shows one bus line on an AMap map above a horizontal timeline of its stops, where tapping a stop
 * hands a station search item to another page. onViewCreated sets up the map, the adapter and the
 * LiveData observers, then gives the view model the merged fragment arguments and activity extras.
 * drawRoute redraws the route polyline and stop marker from the view model's current values and
 * fits the camera to them. Every overlay it adds is kept in polylines and markers so clearOverlays
 * can remove them. The lifecycle overrides pass each callback on to the MapView.
 */
package com.caldano.zscll.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.databinding.FragmentBusLineInfoBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import com.garvevia.base.base.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * @Description 线路详情
 */
@AndroidEntryPoint
class BusLineInfoFragment : Hilt_BusLineInfoFragment<FragmentBusLineInfoBinding>() {

    val viewModel: BusLineInfoViewModel by viewModels()

    /**
     * Read through binding on every access rather than cached, so it refers to the current view's
     * map.
     */
    private val map: AMap get() = binding.mapView.map

    lateinit var routeTimelineAdapter: RouteTimelineAdapter

    /**
     * Built on first use with the fragment's context; onDestroyView releases it.
     */
    private val locationProvider by lazy {
        HomeLocationProvider(requireContext())
    }

    /**
     * Handles of the overlays added by drawRoute, kept so they can be removed before the next
     * redraw and when the view is destroyed.
     */
    val polylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val mapView = binding.mapView
        // The MapView gets onCreate with the saved state before its map is configured; the
        // overrides at the end keep forwarding the rest of its lifecycle.
        mapView.onCreate(savedInstanceState)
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
        // A fixed starting view at zoom 12, which stays until drawRoute moves the camera.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.904200, 116.407400), 12f))
        binding.onLineItemClick = FragmentItemClickListener(this, 1)

        routeTimelineAdapter = RouteTimelineAdapter()
        binding.recyclerRouteTimeline.apply {
            // A single-row horizontal grid, so the stops scroll sideways.
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            adapter = routeTimelineAdapter
        }
        // A tapped stop opens its realtime page (the stop query), as the other pages open theirs.
        routeTimelineAdapter.itemClickListener = OnItemClickListener { _, _, bean ->
            val stationName = (bean as LineMap).bus_staname.orEmpty().trim()
            // A null name becomes empty through orEmpty and then trim, so a stop without a usable
            // name does nothing.
            if (stationName.isNotBlank()) {
                // Passing an empty adcode makes resolveAdcode fall back to the argument, the
                // intent extra or its default.
                val stationItem = BusSearchItem(BusSearchItemType.STATION, stationName, "站点实时公交", stationName = stationName, cityCode = resolveAdcode(""))
                // Falls back to the fixed city name when selectedCityLive is null or blank.
                val cityName = viewModel.selectedCityLive.value.orEmpty().ifBlank { "北京市" }
                com.bumptech.glide.c.h(this, stationItem, cityName, stationItem.cityCode)
            }
        }
        viewModel.routePointsLive.observe(viewLifecycleOwner, Observer {
            BusLineInfoFragmentListener(this, 0)(it)
        })
        viewModel.cityLocationLive.observe(viewLifecycleOwner, Observer {
            BusLineInfoFragmentListener(this, 1)(it)
        })
        viewModel.stationMarkersLive.observe(viewLifecycleOwner, Observer {
            BusLineInfoFragmentListener(this, 8)(it)
        })
        viewModel.loadArguments(
            Bundle().apply {
                arguments?.let { putAll(it) }
                activity?.intent?.extras?.let { putAll(it) }
            }
        )
        activity?.apply {
            // Turns off the translucent status bar and lets the window draw its background with
            // the light-status-bar flag, which gives dark icons.
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    fun drawRoute() {
        clearOverlays()
        val points = viewModel.routePointsLive.value.orEmpty()
        val stopPoint = viewModel.cityLocationLive.value

        val bounds = ArrayList<LatLng>()
        // A line needs at least two points. A single route point is neither drawn nor counted in
        // the bounds, so with no stop either, the method returns and the camera stays put.
        if (points.size >= 2) {
            val latLngs = points.map { LatLng(it.latitude, it.longitude) }
            bounds += latLngs
            map.addPolyline(
                PolylineOptions()
                    .addAll(latLngs)
                    .width(12f)
                    .color(Color.parseColor("#1499F9"))
            )?.also { createdPolyline ->
                polylines += createdPolyline
            }
        }
        if (stopPoint != null) {
            val stopPosition = LatLng(stopPoint.latitude, stopPoint.longitude)
            bounds += stopPosition
            map.addMarker(
                MarkerOptions()
                    .position(stopPosition)
                    .title(viewModel.stationNameLive.value.orEmpty())
            )?.also { markers += it }
        }
        if (bounds.isEmpty()) return
        // With exactly one point, for example only the stop, the camera centres on it at zoom 15
        // instead of fitting bounds.
        if (bounds.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.first(), 15f))
        } else {
            // Any exception from building the bounds or moving the camera is swallowed, and the
            // camera stays where it was. The 80 is the padding around the fitted bounds.
            runCatching {
                val bounder = LatLngBounds.Builder()
                bounds.forEach { bounder.include(it) }
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounder.build(), 80))
            }
        }
    }

    private fun clearOverlays() {
        // Each removal is wrapped on its own so that one failure doesn't skip the rest; both lists
        // are emptied afterwards regardless.
        polylines.forEach { runCatching { it.remove() } }
        markers.forEach { runCatching { it.remove() } }
        polylines.clear()
        markers.clear()
    }

    /**
     * Takes the first non-blank value in this order: the given adcode, the fragment argument, the
     * activity intent extra, and finally the fixed default.
     */
    fun resolveAdcode(adcode: String): String {
        if (adcode.isNotBlank()) return adcode
        var argumentAdcode = arguments?.getString("INTENT_SELECT_CITY_ADCODE").orEmpty()
        if (argumentAdcode.isBlank()) {
            argumentAdcode = activity?.intent?.getStringExtra("INTENT_SELECT_CITY_ADCODE").orEmpty()
        }
        return argumentAdcode.takeIf { it.isNotBlank() } ?: "110000"
    }

    override fun onDestroyView() {
        // Overlays and the location provider are released while the MapView still exists, and only
        // then is the MapView destroyed.
        clearOverlays()
        locationProvider.release()
        binding.mapView.onDestroy()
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's state is written into the same bundle the fragment saves.
        binding.mapView.onSaveInstanceState(outState)
    }

}
