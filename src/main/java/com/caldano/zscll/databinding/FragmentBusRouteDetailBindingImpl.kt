/*
 * Connects the bus route detail screen to its fragment and its BusLineInfoViewModel. Six click
 * listeners all go through _internalCallbackOnClick by source id, and thirteen LiveData slots feed
 * the texts, icons, visibility and lists. Setters and LiveData changes only set dirty bits and
 * request a rebind. executeBindings then re-reads every slot whenever any bit is set, so the bits
 * decide only whether a pass runs and whether listeners are attached.
 */
package com.caldano.zscll.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.di.SwitchFunction1
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.amap.api.maps.MapView
import com.caldano.zscll.R
import com.caldano.zscll.module.home.BusLineInfoViewModel
import com.caldano.zscll.module.home.BusRouteDetailFragment
import com.caldano.zscll.module.home.ToastUtil
import com.caldano.zscll.view.AlwaysMarqueeTextView
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisibility
import com.garvevia.base.util.startActivity
import com.garvevia.base.util.submitAdapterList

/**
 * Binding of fragment_bus_route_detail: the line's title, ends (tap to reverse), follow heart, time
 * and fare line, map, current stop with the walk to it and its navigation, the realtime cards and
 * the stop timeline (filled by the page). Any change rebinds every view from the current values.
 */
class FragmentBusRouteDetailBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    ex: Array<Any?>
) : FragmentBusRouteDetailBinding(
    bindingComponent, root, 13, ex[4] as LinearLayout, ex[7] as ImageView, ex[16] as MapView,
    ex[9] as TextView, ex[14] as RecyclerView, ex[17] as RecyclerView, ex[8] as AlwaysMarqueeTextView
), ClickCallbackHandler {

    /**
     * Bits 0 to 12 are the LiveData slots used by read, bit 13 is the page, 14 the viewmodel and
     * 15 a full rebind. The all-ones start value is replaced by invalidateAll in init, which runs
     * after this initializer.
     */
    private var dirtyFlags: Long = -1L

    private val rootLayout: LinearLayout = ex[0] as LinearLayout
    private val backButton: ImageView = ex[1] as ImageView
    private val titleText: TextView = ex[2] as TextView
    private val reloadButton: TextView = ex[3] as TextView
    private val startText: TextView = ex[5] as TextView
    private val endText: TextView = ex[6] as TextView
    private val naviButton: TextView = ex[10] as TextView
    private val sectionTitle: TextView = ex[11] as TextView
    private val progressBar: ProgressBar = ex[12] as ProgressBar
    private val emptyTipsText: TextView = ex[13] as TextView
    private val stationNameText: TextView = ex[15] as TextView

    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on, so an id here
     * must match a branch there; they are attached only on a full rebind.
     */
    private val backCallback: View.OnClickListener = ClickCallback(this, 1)
    private val titleCallback: View.OnClickListener = ClickCallback(this, 2)
    private val reloadCallback: View.OnClickListener = ClickCallback(this, 3)
    private val exchangeCallback: View.OnClickListener = ClickCallback(this, 4)
    private val favCallback: View.OnClickListener = ClickCallback(this, 5)
    private val naviCallback: View.OnClickListener = ClickCallback(this, 6)

    init {
        for (view in ex) (view as? View)?.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Eighteen slots: the root at 0, further views up to 15, and the map and timeline at 16 and
     * 17.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds))

    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // Clicks before setPage, or after the page is set to null, do nothing.
        val page = mPage ?: return
        val viewModel = page.viewModel
        when (sourceId) {
            1 -> page.activity?.finish()
            // The older line page shows the same line (its route, stops and timeline).
            2 -> {
                // Copies the page's arguments, or starts from an empty bundle, so the opened page
                // gets the same extras plus fragmentClass.
                val bundle = Bundle(page.arguments ?: Bundle())
                bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.home.BusLineInfoFragment")
                page.startActivity<FragmentAttachActivity>(null) { putExtras(bundle) }
            }
            3 -> viewModel.reload()
            4 -> viewModel.reverseRoute()
            // Acts on the first entry of lineListLive; a null or empty list makes the tap do
            // nothing.
            5 -> viewModel.lineListLive.value?.firstOrNull()?.let { viewModel.onLineItemClick(it) }
            // Locates the user, then navigates from there to the current stop.
            6 -> {
                val station = viewModel.buildStationInfo()
                // With no station there is no location request, only a toast.
                if (station == null) {
                    ToastUtil.showToast(page, "暂无可导航站点")
                } else {
                    page.startLocationProvider.value.locate(false) { SwitchFunction1(page, station, 3)(it) }
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Replaces every other pending bit with bit 15; the pass still rebinds all views and also
        // reattaches the click listeners.
        synchronized(this) { dirtyFlags = 1L shl 15 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only fieldId 0, a LiveData value change, marks a slot. For example, a new isLoadingLive
        // value arrives as slot 9 and sets 0x200, which is enough for executeBindings to refresh
        // every view.
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    override fun setPage(page: BusRouteDetailFragment?) {
        mPage = page
        // 17 is the page's id, the same one setVariable accepts; bit 13 forces a pass even when no
        // LiveData changed.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 13) }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setViewmodel(viewmodel: BusLineInfoViewModel?) {
        mViewmodel = viewmodel
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 14) }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only ids 17 and 23 are known; any other gives false and leaves the binding unchanged.
        when (variableId) {
            17 -> setPage(value as BusRouteDetailFragment?)
            23 -> setViewmodel(value as BusLineInfoViewModel?)
            else -> return false
        }
        return true
    }

    /** Observes [data] in slot [id] and gives its value. */
    private fun <T> read(id: Int, data: LiveData<T>?): T? {
        // Registering on every pass moves the slot to whichever LiveData is current; a null one,
        // from a missing page or viewmodel, clears the slot, and the read yields null.
        updateLiveDataRegistration(id, data)
        return data?.value
    }

    override fun executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being set marks bits again and causes another pass.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val page = mPage
        val vm = mViewmodel
        // Only a full rebind attaches listeners; the first pass after construction has just bit
        // 15, 0x8000, so it both attaches them and fills the views.
        if ((flags and (1L shl 15)) != 0L) {
            setClickListener(backButton, backCallback)
            setClickListener(titleText, titleCallback)
            setClickListener(reloadButton, reloadCallback)
            setClickListener(exchange, exchangeCallback)
            setClickListener(favline, favCallback)
            setClickListener(naviButton, naviCallback)
        }
        if (flags == 0L) return
        TextViewBindingAdapter.setText(titleText, read(0, vm?.pageTitleLive))
        TextViewBindingAdapter.setText(startText, read(1, vm?.startStationLive))
        TextViewBindingAdapter.setText(endText, read(2, vm?.endStationLive))
        TextViewBindingAdapter.setText(textSummarySubTitle, read(3, vm?.summarySubTitleLive))
        TextViewBindingAdapter.setText(nearbyStationInfo, read(4, page?.currentStationTitle))
        // safeUnbox turns a null value into false, which picks R.drawable.line_unlike.
        val followed = ViewDataBinding.safeUnbox(read(5, page?.isLoading))
        favline.setImageDrawable(AppCompatResources.getDrawable(favline.context, if (followed) R.drawable.line_like else R.drawable.line_unlike))
        // The navigation button is shown only once cityLocationLive holds a value.
        setVisibility(if (read(6, vm?.cityLocationLive) != null) View.VISIBLE else View.GONE, naviButton)
        TextViewBindingAdapter.setText(sectionTitle, read(7, vm?.lineSectionTitleLive))
        submitAdapterList(recyclerBusLineInfo, R.layout.item_bus_route_realtime_card, read(8, vm?.lineSummaryLive), null, null, null)
        val loading = ViewDataBinding.safeUnbox(read(9, vm?.isLoadingLive))
        setVisibility(if (loading) View.VISIBLE else View.GONE, progressBar)
        TextViewBindingAdapter.setText(emptyTipsText, read(10, vm?.emptyHintLive))
        // The hint shows only while nothing loads and no line is shown.
        val empty = read(11, vm?.lineListLive).isNullOrEmpty()
        // Example: loading false and lineListLive null gives VISIBLE; loading true gives GONE
        // whatever the list holds.
        setVisibility(if (!loading && empty) View.VISIBLE else View.GONE, emptyTipsText)
        TextViewBindingAdapter.setText(stationNameText, read(12, vm?.stationNameLive))
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            // Only these two slots are found through the id table; every other slot is found by
            // its layout tag.
            put(R.id.map_view, 16)
            put(R.id.recycler_route_timeline, 17)
        }
    }
}
