/*
 * Runs the home map screen and drives the locate-then-show-nearby-stops flow. onViewCreated hosts
 * a Compose pull-to-refresh whose content hands back a content binding, and the map and the first
 * location request hang off that binding. A pull calls startLocating, then requestLocation, then
 * HomeLocationProvider.locate, which ends in moveToLocation on success or showLocationFallback on
 * failure; both move the camera and start NearbyStationSearchJob. viewModel.isRefreshing is the
 * shared in-progress flag across these steps. contentBinding is null before binding and after
 * onDestroyView, so every map access through currentMap or the lifecycle forwarding does nothing
 * then.
 */
package com.caldano.zscll.module.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.databinding.FragmentHomeBinding
import com.caldano.zscll.databinding.FragmentHomeContentBinding
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import dagger.hilt.android.AndroidEntryPoint
import app.util.PermissionDialogHelper
import kotlinx.coroutines.launch
import permission.PermissionChecker
import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {
  /**
   * Null until the Compose content binds it, and reset in onDestroyView; the map lifecycle calls
   * use ?. on it so they are skipped while it is null.
   */
  var contentBinding: FragmentHomeContentBinding? = null
  /**
   * Keeps the onViewCreated bundle past that call, since the content binding arrives later; it is
   * cleared in onDestroyView.
   */
  var savedInstanceStateForMap: Bundle? = null
  var isMapViewRestoreInProgress = false
  var touchDownX = 0f
  var touchDownY = 0f
  var lastTouchY = 0f
  var isDragging = false
  private var activePointerId = 0
  val viewModel: HomeViewModel by viewModels()
  @JvmField
  val locationProvider = lazy {
    HomeLocationProvider(requireContext())
  }
  /**
   * Shares the provider lazy, so onDestroyView's release call creates the provider if no location
   * was ever requested.
   */
  private val locationClient by locationProvider
  val geocodeResolver by lazy {
    HomeCityGeocodeResolver(requireContext())
  }
  val mapStyleLazy = lazy {
    HomeNearbyStationSearcher(requireContext())
  }
  val locationLazy = lazy {
    HomeAmapNaviHelper(requireContext())
  }
  private val mainHandler by lazy {
    Handler(Looper.getMainLooper())
  }
  val autoLocateLazy = lazy {
    PermissionChecker.hasPermission(requireContext())
  }
  /**
   * Read once, first in onViewCreated; requestLocation and startLocating ask PermissionChecker
   * afresh instead of using this cached value.
   */
  private val hasLocationPermission: Boolean by autoLocateLazy
  var refreshCount = 0
  val touchSlop by lazy {
    ViewConfiguration.get(requireContext()).scaledTouchSlop
  }
  val density by lazy {
    resources.displayMetrics.density
  }
  /**
   * Holds only markers added by addStationMarkers, so clearMarkers removes those and leaves other
   * map overlays alone.
   */
  private val markers: MutableList<Marker> = ArrayList()
  private val followItemClickListener = ItemClickListener(this, 0)
  private val nearbyItemClickListener = ItemClickListener(this, 1)

  /**
   * Replaces the previous markers with at most the first three stations, so five stations give
   * three markers; with no map it returns before clearing the old ones.
   */
  fun addStationMarkers(stations: List<BusStation>) {
    val map = currentMap() ?: return
    clearMarkers()
    stations.take(3).forEach { station ->
      val marker = map.addMarker(MarkerOptions().position(LatLng(station.latitude, station.longitude)).title(station.name))
      marker?.let { markers.add(it) }
    }
  }

  /**
   * A blank cityCode is filled through resolveCity, and isNearby is stored as isLiked.
   */
  fun buildStationItem(name: String, cityCode: String, isNearby: Boolean): BusSearchItem? {
    val stationName = name.trim()
    if (stationName.isBlank()) {
      return null
    }
    return BusSearchItem(
      BusSearchItemType.STATION,
      stationName,
      "站点实时公交",
      stationName = stationName,
      cityCode = resolveCity(cityCode),
      isLiked = isNearby,
    )
  }

  /**
   * With permission it locates at once; a refresh without permission only clears the flag, and
   * only a first load shows the permission dialog.
   */
  fun requestLocation(isRefresh: Boolean) {
    val context = requireContext()
    // isRefresh is passed as noCache, so a manual refresh turns off the location SDK's cache.
    val onReady = {
      locationClient.locate(isRefresh) { result ->
        result
          .onSuccess { location -> moveToLocation(location, isManualRefresh = isRefresh) }
          .onFailure { showLocationFallback(isRefresh, isPermissionIssue = false) }
      }
    }
    if (PermissionChecker.hasPermission(context)) {
      onReady()
      return
    }
    if (isRefresh) {
      viewModel.isRefreshing.value = false
      return
    }
    PermissionDialogHelper.deviceProfiler.getDialogHelper()?.let { dialogHelper ->
      dialogHelper.showPermissionDialog(
        requireActivity(),
        {
          // The confirm button asks the system; only a grant starts locating.
          PermissionChecker.check(requireActivity(), onReady) { showLocationFallback(isRefresh, isPermissionIssue = true) }
        },
        { showLocationFallback(isRefresh = false, isPermissionIssue = true) },
      )
    }
  }

  fun clearMarkers() {
    for (marker in markers) {
      // runCatching keeps one failed removal from stopping the rest, so the list is always
      // cleared.
      runCatching { marker.remove() }
    }
    markers.clear()
  }

  fun endRefresh(isRefresh: Boolean) {
    if (isRefresh) {
      viewModel.isRefreshing.value = false
    }
  }

  fun currentMap(): AMap? = contentBinding?.mapView?.map

  fun startLocating() {
    // isRefreshing is the in-progress flag: true blocks a second refresh, and endRefresh clears it
    // when the refresh finishes.
    if (viewModel.isRefreshing.value == true) return
    // Permission can be revoked after the view is created, so this is checked again, and the flag
    // is cleared without showing a dialog.
    if (!PermissionChecker.hasPermission(requireContext())) {
      viewModel.isRefreshing.value = false
      return
    }
    // Set before the request so a second pull during locating is ignored by the check above.
    viewModel.isRefreshing.value = true
    requestLocation(true)
  }

  /**
   * Only a refresh with a cached location keeps it; a first load always falls to the fixed default
   * point, even when a location is cached.
   */
  fun showLocationFallback(isRefresh: Boolean, isPermissionIssue: Boolean) {
    val cached = viewModel.currentLocation
    if (isRefresh && cached != null) {
      ToastUtil.showFragmentToast(this, if (isPermissionIssue) "未授予定位权限，已保留当前位置" else "定位失败，已保留当前位置")
      moveToLocation(cached, isManualRefresh = isRefresh)
      return
    }
    ToastUtil.showFragmentToast(this, if (isPermissionIssue) "未授予定位权限，已切换默认城市" else "定位失败，已切换默认城市")
    moveToLocation(LocationInfo(39.9042, 116.4074, "北京市", "110000", "北京市"), isManualRefresh = isRefresh)
  }

  /**
   * Markers are removed while the map still exists, and the MapView is destroyed before its
   * binding is dropped.
   */
  override fun onDestroyView() {
    clearMarkers()
    viewModel.isRefreshing.value = false
    locationClient.release()
    contentBinding?.mapView?.onDestroy()
    contentBinding = null
    savedInstanceStateForMap = null
    isMapViewRestoreInProgress = false
    super.onDestroyView()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    contentBinding?.mapView?.onLowMemory()
  }

  override fun onPause() {
    super.onPause()
    contentBinding?.mapView?.onPause()
  }

  override fun onResume() {
    super.onResume()
    contentBinding?.mapView?.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    contentBinding?.mapView?.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Records whether location permission was already granted when this view was created.
    viewModel.hadLocationPermission = hasLocationPermission
    savedInstanceStateForMap = savedInstanceState
    val homeBinding = binding
    val onRefresh = { startLocating() }
    // Compose may call this again on recomposition; CallbackDispatcher's home case sets up each new
    // content binding once (pull-down listener, map) and makes the first location request once per view.
    val onContentBound: (FragmentHomeContentBinding) -> Unit = { content -> CallbackDispatcher(this, 10)(content) }
    // Disposes the composition together with the view tree's lifecycle, so it does not outlive the
    // fragment's view.
    homeBinding.homePullRefreshCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    homeBinding.homePullRefreshCompose.setContent {
      HomePullRefreshContent(viewModel.isRefreshing.observeAsState(false).value, onRefresh, this@HomeFragment, viewModel, followItemClickListener, nearbyItemClickListener, onContentBound)
    }
  }

  /**
   * With no map it only ends a pending refresh; otherwise it updates the view model before moving
   * the camera.
   */
  fun moveToLocation(location: LocationInfo, isManualRefresh: Boolean) {
    val map = currentMap() ?: run {
      endRefresh(isManualRefresh)
      return
    }
    viewModel.onLocationChanged(location)
    val style = MyLocationStyle().apply {
      // Shows the my-location dot, updated every 3000 ms, and the camera centres at zoom 15.
      myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
      interval(3000L)
    }
    map.setMyLocationStyle(style)
    map.isMyLocationEnabled = true
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
    // The search runs in the view's lifecycle scope, so it is cancelled when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      NearbyStationSearchJob(this@HomeFragment, location, isManualRefresh).run()
    }
  }

  // The city chosen in HomeCitySelectFragment: the map re-centres there and its stops load.
  fun handleCitySelection(data: Intent) {
    val city = data.getStringExtra("INTENT_SELECT_CITY").orEmpty()
    if (city.isBlank()) return
    viewLifecycleOwner.lifecycleScope.launch {
      // The adcode extra may be empty; the city name alone is still passed on.
      HomeCityLocateCoroutine(this@HomeFragment, city, data.getStringExtra("INTENT_SELECT_CITY_ADCODE").orEmpty()).run()
    }
  }

  // Falls back to the current location's city, then the nearest station's, then Beijing.
  fun resolveCity(cityCode: String): String {
    // A non-blank code is returned unchanged; for a blank one, if the location's code is also
    // blank and the nearest station has code X, the result is X.
    if (cityCode.isBlank()) {
      var code = viewModel.currentLocation?.cityCode ?: ""
      if (code.isBlank()) {
        code = viewModel.nearestStation?.cityCode ?: ""
      }
      if (code.isBlank()) {
        code = "110000"
      }
      return code
    }
    return cityCode
  }
}
