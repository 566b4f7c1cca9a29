/*
 * Binds the station fragment's layout: a locate button and two zoom buttons, each forwarding its
 * click to the StationFragment set as the page variable. The constructor maps five views, builds
 * three ClickCallback listeners and calls invalidateAll, which queues a rebind. executeBindings
 * then attaches the listeners when the full-rebind bit is set. Clicks come back through
 * _internalCallbackOnClick, which reads mPage at click time, so clicks before a page is set do
 * nothing. mDirtyFlags is shared by the setters and executeBindings and is only touched inside
 * synchronized blocks.
 */
package com.caldano.zscll.databinding

import android.Manifest
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.garvevia.base.util.setClickListener
import com.caldano.zscll.R
import com.caldano.zscll.data.helper.MapCameraFunction
import com.caldano.zscll.module.bus.station.StationFragment
import com.caldano.zscll.module.bus.station.StationLazyAction
import callback.ClickCallback
import callback.ClickCallbackHandler
import permission.dialog.PermissionDialogs
import kotlin.math.max
import kotlin.math.min

class FragmentStationBindingImpl : FragmentStationBinding, ClickCallbackHandler {
    private val mboundView0: RelativeLayout
    private val mCallback98: View.OnClickListener
    private val mCallback100: View.OnClickListener
    private val mCallback99: View.OnClickListener

    /**
     * Bit 0x1 marks a new page and 0x2 a full rebind; starting at -1 sets every bit until
     * invalidateAll overwrites it.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Index 0 is the root and 1 to 3 are the tagged image views; index 4 is the map view, found by
     * its id through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * The 0 passed up means no observable fields are tracked, which is why onFieldChange always
     * returns false.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[1] as ImageView, bindings[2] as ImageView, bindings[3] as ImageView, bindings[4] as MapView) {
        this.imgLocate.tag = null
        this.imgMagnify.tag = null
        this.imgReduce.tag = null
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.tag = null
        setRootTag(root)
        // listeners
        this.mCallback98 = ClickCallback(this, 1)
        this.mCallback100 = ClickCallback(this, 3)
        this.mCallback99 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 17 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (17 == variableId) {
            setPage(variable as StationFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: StationFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                val pagePage = this.mPage
                // A null page makes the click a no-op.
                if (pagePage != null) {
                    val context = pagePage.requireContext()
                    // The location action is only constructed here; it is wrapped in
                    // MapCameraFunction and handed to the permission dialog together with the fine
                    // and coarse location permissions.
                    val onGetLocation = StationLazyAction(pagePage, 1)
                    // 检查定位权限
                    PermissionDialogs.showPermissionDialog(
                        context,
                        "定位权限：使用地图功能需要获取你的位置信息",
                        listOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        MapCameraFunction(onGetLocation, 0)
                    )
                }
            }
            3 -> {
                // localize variables for thread safety
                val pagePage = this.mPage
                if (pagePage != null) {
                    // 缩小地图
                    // 重新设置地图等级
                    val update: CameraUpdate = CameraUpdateFactory.zoomTo(max(3f, pagePage.map.cameraPosition.zoom - 1))
                    // Animates over 300 ms with no completion callback, then lets the fragment
                    // refresh its zoom buttons.
                    pagePage.map.animateCamera(update, 300, null)
                    pagePage.updateZoomButtons()
                }
            }
            2 -> {
                // localize variables for thread safety
                val pagePage = this.mPage
                if (pagePage != null) {
                    // 放大地图
                    // 重新设置地图等级
                    val update: CameraUpdate = CameraUpdateFactory.zoomTo(min(20f, pagePage.map.cameraPosition.zoom + 1))
                    pagePage.map.animateCamera(update, 300, null)
                    pagePage.updateZoomButtons()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the rebind
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The listeners depend only on the full-rebind bit, so they are attached after
        // invalidateAll and not again when only the page changes.
        if ((dirtyFlags and 0x2.toLong()) != 0L) {
                setClickListener(this.imgLocate, this.mCallback98);
                setClickListener(this.imgMagnify, this.mCallback99);
                setClickListener(this.imgReduce, this.mCallback100);
        }
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the map view, which has no binding expression, to slot 4 of the bindings array.
         */
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.map_view, 4)
        }
    }
}
