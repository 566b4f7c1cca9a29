/*
 * Hosts the map test screen. It binds itself and AmapTestViewModel into the layout and wraps the
 * MapView in a CrashMonitor. The map is configured with rotation, compass and on-screen controls
 * turned off. The log and markers streams are observed through FunctionObserver, using
 * MapCommandConsumer in modes 0 and 1. MapView lifecycle calls are forwarded around the activity's
 * own: resume after super, pause before super, and destroy before super.
 */
package com.caldano.zscll.module.test

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garvevia.base.base.BaseVmActivity
import com.caldano.zscll.databinding.ActivityTestBinding
import com.caldano.zscll.module.bus.FunctionObserver
import mapper.CalendarMapper

class TestActivity :
    BaseVmActivity<ActivityTestBinding>() {
    /**
     * The provider returns the same view model instance across configuration changes of this
     * activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AmapTestViewModel::class.java]
    }

    /**
     * This is assigned in onCreate. onPause, onResume and onSaveInstanceState all assume it has
     * been set.
     */
    lateinit var mapDelegate: CrashMonitor
    private val gate = CalendarMapper(7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.page = this
        binding.vm = viewModel
        binding.lifecycleOwner = this

        mapDelegate = CrashMonitor(
            binding.mapView
        )
        // The map view is created with the saved state before its map is read on the next line.
        mapDelegate.mapView.onCreate(savedInstanceState)
        val map = mapDelegate.mapView.map
        mapDelegate.aMap = map
        // If the map is null, the map configuration is skipped and aMap stays null.
        if (map != null) {
            map.setMapType(1)
            map.uiSettings?.let { uiSettings ->
                uiSettings.setCompassEnabled(false)
                uiSettings.setRotateGesturesEnabled(false)
                uiSettings.setMyLocationButtonEnabled(false)
                uiSettings.setScaleControlsEnabled(false)
                uiSettings.setZoomControlsEnabled(false)
                uiSettings.setZoomPosition(2)
            }
        }

        // Each non-blank log message is shown as a toast.
        viewModel.log.observe(
            this,
           FunctionObserver(MapCommandConsumer(this, 0), 13)
        )
        // Each map command (the fix, or the found places) is drawn by the delegate.
        viewModel.markers.observe(
            this,
           FunctionObserver(MapCommandConsumer(this, 1), 13)
        )
    }

    override fun onDestroy() {
        // Markers are removed and aMap is cleared before the view is destroyed. runCatching makes
        // sure super.onDestroy still runs if any step throws, but the steps after the one that
        // failed are skipped.
        runCatching {
            mapDelegate.clearMarkers()
            mapDelegate.currentMarker?.remove()
            mapDelegate.currentMarker = null
            mapDelegate.aMap = null
            mapDelegate.mapView.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        mapDelegate.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapDelegate.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its own state after the activity's super call has filled outState.
        mapDelegate.mapView.onSaveInstanceState(outState)
    }
}
