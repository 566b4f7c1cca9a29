/*
 * Shows one bus line on an AMap map together with a horizontal station timeline, both rebuilt from
 * the LiveData exposed by BusLineInfoViewModel. onViewCreated sets up the map and lists, attaches
 * observers and then hands the merged launch arguments to the view model, so data arriving
 * afterwards triggers drawRoute and refreshTimeline. drawRoute always clears the overlays it added
 * earlier before drawing new ones, using the polylines and markers lists as the record of what is
 * on the map. updateNearestStop stores an index that refreshTimeline reads to flag one station.
 * The MapView receives the fragment's lifecycle calls by hand, and its overlays are cleared before
 * it is destroyed.
 */
package com.caldano.zscll.module.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.R
import com.caldano.zscll.databinding.FragmentBusRouteDetailBinding
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import java.util.Locale
import subway.BusRouteTimelineStationUi
import subway.HomeLocationPoint

@AndroidEntryPoint
class BusRouteDetailFragment : Hilt_BusRouteDetailFragment<FragmentBusRouteDetailBinding>() {
    val viewModel: BusLineInfoViewModel by viewModels()
    /**
     * Reading this first time requires the binding and a MapView that has already received
     * onCreate, which onViewCreated does before touching aMap.
     */
    private val aMap: AMap by lazy { binding.mapView.map }
    /**
     * These are Lazy objects rather than delegates, so callers go through .value; requireContext
     * inside them means first access must happen while the fragment is attached.
     */
    val lineMarkerHelper = lazy { HomeAmapNaviHelper(requireContext()) }
    val locationHelper = lazy { BusRouteSearcher() }
    val startLocationProvider = lazy { HomeLocationProvider(requireContext()) }
    val endLocationProvider = lazy { HomeLocationProvider(requireContext()) }
    /**
     * Every polyline and marker added by drawRoute is recorded here and in markers so
     * clearOverlays can remove exactly those, and repeated redraws don't stack on the map.
     */
    private val polylines = ArrayList<Polyline>()
    private val markers = ArrayList<Marker>()
    private lateinit var routeTimelineAdapter: BaseAdapter<BusRouteTimelineStationUi>
    val currentStationTitle = MutableLiveData("当前站点")
    /** Whether the shown line is followed (the heart). */
    val isLoading = MutableLiveData(false)
    var locationJob: Job? = null
    var selectedIndex = 0
    var currentStationName = "当前站点"
    var initialized = false
    /**
     * Index into routeStationPointsLive of the station closest to the last location given to
     * updateNearestStop; null means no station is flagged as nearest.
     */
    private var nearestStopIndex: Int? = null
    var currentLocation: HomeLocationPoint? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The MapView must get onCreate before its map is used, so this comes ahead of every aMap
        // call below.
        binding.mapView.onCreate(savedInstanceState)
        aMap.mapType = 5
        aMap.uiSettings?.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = true
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isScaleControlsEnabled = false
            isMyLocationButtonEnabled = false
        }
        aMap.showBuildings(false)
        aMap.showIndoorMap(false)
        aMap.setOnMarkerClickListener(MarkerInfoWindowListener())
        // Fixed starting view at zoom 12; it stays until drawRoute finds at least one point and
        // moves the camera.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.9042, 116.4074), 12f))
        binding.recyclerBusLineInfo.layoutManager = GridLayoutManager(requireContext(), 2)

        routeTimelineAdapter = object : BaseAdapter<BusRouteTimelineStationUi>() {
            override fun getLayoutId(): Int = R.layout.item_bus_route_timeline_station
        }
        binding.recyclerRouteTimeline.apply {
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            adapter = routeTimelineAdapter
        }

        viewModel.stationSubTitleLive.observe(viewLifecycleOwner) { FragmentCallbackDispatcher(this, 3)(it) }
        viewModel.routePointsLive.observe(viewLifecycleOwner) { drawRoute() }
        viewModel.routeStationPointsLive.observe(viewLifecycleOwner) { FragmentCallbackDispatcher(this, 5)(it) }
        viewModel.cityLocationLive.observe(viewLifecycleOwner) { FragmentCallbackDispatcher(this, 6)(it) }
        // A change of station name affects both the marker hues in drawRoute and the current and
        // passed flags in refreshTimeline, so both are rerun.
        viewModel.stationNameLive.observe(viewLifecycleOwner) {
            drawRoute()
            refreshTimeline()
        }
        viewModel.stationMarkersLive.observe(viewLifecycleOwner) { refreshTimeline() }
        viewModel.lineListLive.observe(viewLifecycleOwner) {
            refreshTimeline()
            FragmentCallbackDispatcher(this, 2)(it)
        }
        // 合并页面参数与 Activity 启动参数
        viewModel.loadArguments(Bundle().apply {
            arguments?.let { putAll(it) }
            activity?.intent?.extras?.let { putAll(it) }
        })

        // Leaves translucent status mode and sets the light-status-bar flag so status icons are
        // drawn dark over the page background.
        activity?.apply {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.run {
                    systemUiVisibility =
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    /**
     * 打开站点详情页
     */
    private fun openStationDetail(stationName: String?) {
        // A null, blank or "未知" name stops here with a toast and opens nothing.
        val cleanStationName = stationName?.trim().orEmpty()
        if (cleanStationName.isBlank() || cleanStationName.contains("未知")) {
            showFragmentToast("暂无可跳转站点")
            return
        }
        // resolveAdcode("") walks its argument, Intent and default chain; the second call below
        // gets a non-blank value and returns it unchanged.
        val adcode = resolveAdcode("")
        val stationItem = BusSearchItem(
            type = BusSearchItemType.STATION,
            title = cleanStationName,
            subtitle = "站点实时公交",
            stationName = cleanStationName,
            cityCode = adcode
        )
        // City name uses the same order as the adcode: fragment argument, then Activity extra,
        // then "北京市".
        val cityName = arguments?.getString("INTENT_SELECT_CITY").orEmpty()
            .ifBlank { activity?.intent?.getStringExtra("INTENT_SELECT_CITY").orEmpty() }
            .ifBlank { "北京市" }
        com.bumptech.glide.c.h(this, stationItem, cityName, resolveAdcode(adcode))
    }

    /**
     * 按真实站点坐标绘制线路
     */
    fun drawRoute() {
        // Clearing first means each call fully replaces the previous drawing instead of adding to
        // it.
        clearOverlays()
        val polylinePoints = viewModel.routePointsLive.value.orEmpty()
        val stationPoints = viewModel.routeStationPointsLive.value.orEmpty()
        val stationName = viewModel.stationNameLive.value.orEmpty()
        val allPoints = ArrayList<LatLng>()
        // The track from routePointsLive is preferred for the line; station coordinates are joined
        // into a thinner line only when the track has fewer than two points. Both feed allPoints
        // for the camera bounds.
        if (polylinePoints.size >= 2) {
            polylinePoints
                .toTypedArray()
                .map { latLng ->
                    LatLng(latLng.latitude, latLng.longitude)
                }
                .also { points ->
                    allPoints.addAll(points)
                    aMap.addPolyline(
                        PolylineOptions()
                            .addAll(points)
                            .width(12f)
                            .color("#1499F9".toColorInt())
                    )?.let {
                        polylines.add(it)
                    }
                }
        } else if (stationPoints.size >= 2) {
            stationPoints
                .map { stationPoint ->
                    LatLng(stationPoint.latitude, stationPoint.longitude)
                }
                .also { points ->
                    allPoints.addAll(points)
                    aMap.addPolyline(
                        PolylineOptions()
                            .addAll(points)
                            .width(10f)
                            .color("#1499F9".toColorInt())
                    )?.let {
                        polylines.add(it)
                    }
                }
        }
        when {
            // With station coordinates, each station gets a numbered marker; the one matching
            // stationNameLive through isSameStation uses hue 210 and all others hue 0.
            stationPoints.isNotEmpty() -> stationPoints.forEachIndexed { index, point ->
                val position = LatLng(point.latitude, point.longitude)
                allPoints.add(position)
                aMap.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title(point.stationName)
                        .snippet("第${index + 1}站")
                        .icon(
                            BitmapDescriptorFactory.defaultMarker(
                                if (isSameStation(point.stationName, stationName)) 210f else 0f
                            )
                        )
                )?.let {
                    markers.add(it)
                }
            }

            else -> {
                // 无站点坐标时，按轨迹起终点和当前站点位置添加标记
                val fallbackLine = viewModel.lineListLive.value?.firstOrNull()
                val startStationName = fallbackLine?.startStop.orEmpty().ifBlank { "首发站" }
                val endStationName = fallbackLine?.destination.orEmpty().ifBlank { "终点站" }
                val upBase = viewModel.startStationLive.value.orEmpty()
                val downBase = viewModel.endStationLive.value.orEmpty()
                // Names come from startStationLive and endStationLive only when both are
                // non-blank. Otherwise a summary title such as "A -> B" splits into exactly two
                // parts, and an empty side falls back to the line's startStop or destination. Any
                // other split count uses those line names directly.
                val (upStartName, upEndName) = if (upBase.isNotBlank() && downBase.isNotBlank()) {
                    upBase to downBase
                } else {
                    val stationsFromTitle =
                        viewModel.summaryTitleLive.value.orEmpty().split("->").map { it.trim() }
                    if (stationsFromTitle.size == 2) {
                        stationsFromTitle[0].ifBlank { startStationName } to stationsFromTitle[1].ifBlank { endStationName }
                    } else {
                        startStationName to endStationName
                    }
                }
                // End markers are placed only when a track exists; their positions are already in
                // allPoints from the polyline step.
                if (polylinePoints.size >= 2) {
                    val startPoint = polylinePoints.first().let { LatLng(it.latitude, it.longitude) }
                    val endPoint = polylinePoints.last().let { LatLng(it.latitude, it.longitude) }
                    aMap.addMarker(
                        MarkerOptions()
                            .position(startPoint)
                            .title(upStartName)
                            .snippet("首发站（轨迹起点）")
                            .icon(BitmapDescriptorFactory.defaultMarker(120f))
                    )?.let {
                        markers.add(
                            it
                        )
                    }
                    aMap.addMarker(
                        MarkerOptions()
                            .position(endPoint)
                            .title(upEndName)
                            .snippet("终点站（轨迹终点）")
                            .icon(BitmapDescriptorFactory.defaultMarker(30f))
                    )?.let {
                        markers.add(it)
                    }
                }
                // The city location, when present, is marked with the current station name and
                // added to the camera bounds.
                viewModel.cityLocationLive.value?.let { LatLng(it.latitude, it.longitude) }?.let { point ->
                    allPoints.add(point)
                    aMap.addMarker(
                        MarkerOptions()
                            .position(point)
                            .title(stationName)
                            .icon(BitmapDescriptorFactory.defaultMarker(210f))
                    )?.let {
                        markers.add(it)
                    }
                }
            }
        }
        // With no points the camera stays where it was; one point gets a fixed zoom of 15 because
        // bounds need two distinct points.
        if (allPoints.isEmpty()) {
            return
        }
        if (allPoints.size == 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(allPoints.first(), 15f))
            return
        }
        // Any exception from building or applying the bounds is swallowed, leaving the camera
        // unchanged; 80 is the padding passed to newLatLngBounds.
        runCatching {
            val builder = LatLngBounds.Builder()
            allPoints.forEach {
                builder.include(it)
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 80))
        }
    }

    /**
     *  解析城市行政区编码（adcode）
     *  处理逻辑：入参非空则直接返回入参；为空则从页面参数/Intent获取，最终兜底北京市区码110000
     *
     *  @param rawAdcode 入参城市adcode，为空时继续解析
     *  @return 解析后的城市adcode，保证非空
     */
    private fun resolveAdcode(rawAdcode: String): String {
        return rawAdcode.ifBlank {
            //   第一步：从页面启动参数（Bundle）中获取adcode
            arguments?.getString("INTENT_SELECT_CITY_ADCODE").orEmpty()
                .ifBlank {
                    // 第二步：从Activity的启动Intent中获取adcode（双重兜底）
                    activity?.intent?.getStringExtra("INTENT_SELECT_CITY_ADCODE").orEmpty()
                }
                .ifBlank {
                    // 第三步：终极兜底，默认返回北京市区行政区编码
                    "110000"
                }
        }
    }

    /**
     *  找到最近站点索引并刷新时间线
     *
     *  @param location 当前位置点，为空时清空最近站点并刷新
     */
    fun updateNearestStop(location: HomeLocationPoint?) {
        val points = viewModel.routeStationPointsLive.value.orEmpty()
        // A missing location or an empty station list clears the nearest flag but still refreshes,
        // so a stale highlight is removed.
        if (location == null || points.isEmpty()) {
            nearestStopIndex = null
            refreshTimeline()
            return
        }
        val current = LatLng(location.latitude, location.longitude)
        var bestIndex = -1
        var bestDistance = Float.MAX_VALUE
        // Linear scan keeping the first station with the smallest straight-line distance in
        // metres; a later station at an equal distance does not replace it.
        points.forEachIndexed { index, point ->
            val distance = AMapUtils.calculateLineDistance(
                current,
                LatLng(point.latitude, point.longitude)
            )
            if (distance < bestDistance) {
                bestDistance = distance
                bestIndex = index
            }
        }
        // bestIndex stays -1 only if no distance compared below Float.MAX_VALUE, and that case is
        // stored as null.
        nearestStopIndex = bestIndex.takeIf { it >= 0 }
        refreshTimeline()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // Overlays are removed while the map still exists, before mapView.onDestroy below.
        clearOverlays()
        // 取消定位协程任务
        locationJob?.cancel()
        // 销毁两个独立定位Provider
        startLocationProvider.value.release()
        endLocationProvider.value.release()
        // The MapView is destroyed before super.onDestroyView, while binding can still be read.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    fun refreshTimeline() {
        val stations = viewModel.routeStationPointsLive.value.orEmpty()
        // Station names come from routeStationPointsLive when it has entries, otherwise from the
        // non-null bus_staname values of stationMarkersLive.
        val currentStation = if (stations.isNotEmpty()) {
            stations.map { it.stationName }
        } else {
            viewModel.stationMarkersLive.value.orEmpty().mapNotNull { it.bus_staname }
        }
        if (currentStation.isEmpty()) {
            routeTimelineAdapter.submitList(emptyList())
            return
        }
        val currentStationName = viewModel.stationNameLive.value.orEmpty()
        // currentIndex is -1 when no name matches; then no row is current or passed and scrolling
        // goes to row 0.
        val currentIndex = currentStation.indexOfFirst { isSameStation(it, currentStationName) }
        val nearestIndex = nearestStopIndex
        // For stations [A, B, C, D] with current C: A is start and passed, B is passed, C is
        // current, D is end and not passed.
        val timelineItems = currentStation.mapIndexed { index, stopName ->
            BusRouteTimelineStationUi(
                stationName = stopName,
                isStart = index == 0,
                isEnd = index == currentStation.lastIndex,
                isCurrent = index == currentIndex,
                isPassed = currentIndex >= 0 && index < currentIndex,
                isNearest = nearestIndex != null && index == nearestIndex,
            )
        }
        routeTimelineAdapter.submitList(timelineItems)
        if (timelineItems.isNotEmpty()) {
            // The scroll is posted 200 ms later so it runs after the adapter has taken the
            // submitted list.
            val scrollIndex = timelineItems.indexOfLast { it.isCurrent }.takeIf { it >= 0 } ?: 0
            binding.recyclerRouteTimeline.postDelayed({
                binding.recyclerRouteTimeline.smoothScrollToPosition(scrollIndex)
            }, 200)
        }
    }

    /**
     * Each remove is wrapped on its own so one failing overlay doesn't stop the rest; both lists
     * are emptied afterwards either way.
     */
    private fun clearOverlays() {
        polylines.forEach {
            runCatching { it.remove() }
        }
        markers.forEach {
            runCatching { it.remove() }
        }
        polylines.clear()
        markers.clear()
    }
}

/**
 * Names match when, after normalizing, they are equal or either contains the other, so "西单站" and
 * "西单(地铁站)" both become "西单". A blank right side never matches, while a left side that normalizes
 * to empty is contained in any non-blank right side and so matches.
 */
private fun isSameStation(left: String, right: String): Boolean {
    val cleanRight = normalizeStationName(right)
    if (cleanRight.isBlank()) return false
    val cleanLeft = normalizeStationName(left)
    return cleanLeft == cleanRight ||
            cleanLeft.contains(cleanRight) ||
            cleanRight.contains(cleanLeft)
}

/**
 * The suffixes with a bracketed "站" are removed before every remaining "站" is stripped; the result
 * is trimmed and lower-cased with Locale.ROOT so Latin letters compare without regard to case.
 */
private fun normalizeStationName(raw: String): String {
    return raw
        .replace("(公交站)", "")
        .replace("（公交站）", "")
        .replace("(地铁站)", "")
        .replace("（地铁站）", "")
        .replace("(地铁)", "")
        .replace("（地铁）", "")
        .replace("站", "")
        .trim()
        .lowercase(Locale.ROOT)
}
