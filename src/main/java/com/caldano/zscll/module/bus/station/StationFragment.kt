/*
 * Hosts the map of nearby bus stations. It binds the page, connects the view model's LiveData to
 * StationCallback instances, configures the map UI and forwards lifecycle events to the MapView.
 * The markers list lives here, but only the lineList callback fills and clears it. The closing
 * searchCity call starts loading with the saved city name, or an empty string if none is set.
 */
package com.caldano.zscll.module.bus.station

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.garvevia.base.util.ServiceProvider
import com.caldano.zscll.databinding.FragmentStationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 周边公交站点页面
 * 使用高德地图显示当前定位周围的公交站点（线路列表）
 */
@AndroidEntryPoint
class StationFragment : Hilt_StationFragment<FragmentStationBinding>() {

    val viewModel: StationViewModel by viewModels()

    private val service by lazy(ServiceProvider(6))

    /**
     * The map is read from the binding on every access, so it is only usable while the view
     * exists.
     */
    val map: AMap get() = binding.mapView.map

    // 存储当前显示的站点标记
    val markers = ArrayList<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定回调
        binding.page = this

        // 观察用户位置
        viewModel.userLocation.observe(viewLifecycleOwner, StationCallback(this, 0)::invoke)
        viewModel.lineList.observe(viewLifecycleOwner, StationCallback(this, 1)::invoke)

        // The MapView gets onCreate with the saved state before the map is configured below; its
        // resume, pause and destroy calls are forwarded further down.
        binding.mapView.onCreate(savedInstanceState)

        // Because uiSettings is null-checked, none of these settings are applied if the map
        // provides none.
        map.uiSettings?.apply {
            isRotateGesturesEnabled = false
            // 缩放按钮位于右下
            zoomPosition = 2
            isMyLocationButtonEnabled = false // 关闭定位按钮
            isCompassEnabled = false
            isScaleControlsEnabled = false
            isZoomControlsEnabled = false
        }

        // 设置地图类型
        map.mapType = 5

        // 观察城市名称变化，获取城市中心点并移动地图
        viewModel.cityName.observe(viewLifecycleOwner, StationCallback(this, 2)::invoke)
        // 根据城市名加载该城市线路列表
        viewModel.searchCity(viewModel.cityName.value ?: "")
    }

    /**
     * 更新缩放按钮状态：当已到最大或最小缩放级别时禁用对应按钮
     */
    fun updateZoomButtons() {
        // At zoom 20 or above, magnify is disabled; at zoom 3 or below, reduce is disabled;
        // anything between enables both. A disabled button is drawn at half opacity.
        val zoom = map.cameraPosition.zoom
        val max = 20.0f
        val min = 3.0f
        binding.imgMagnify.isEnabled = zoom < max
        binding.imgReduce.isEnabled = zoom > min
        binding.imgMagnify.alpha = if (binding.imgMagnify.isEnabled) 1.0f else 0.5f
        binding.imgReduce.alpha = if (binding.imgReduce.isEnabled) 1.0f else 0.5f
    }

    // 地图随页面暂停、恢复，视图销毁时一并销毁
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

}
