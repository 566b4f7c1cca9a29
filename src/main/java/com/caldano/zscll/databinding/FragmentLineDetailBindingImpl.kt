/*
 * Binds the line-detail screen's views to a LineDetailViewModel and sends three click sources back
 * to the LineDetailFragment held as page. Each watched value sets its own bit in dirtyFlags: the
 * six LiveData fields do this through onFieldChange, and setPage, setViewModel and invalidateAll
 * set bits directly. executeBindings then takes and clears those bits under the same lock and
 * refreshes only the views whose mask matches. LiveData observers are registered by index 0 to 5
 * during executeBindings, so a field is watched only after a bind pass has run with a view model
 * set. Clicks reach _internalCallbackOnClick through ClickCallback objects tagged 1, 2 and 3; they
 * toggle view-model state, and the LiveData they write drives the next bind.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.base.BaseConfig
import com.garvevia.base.util.setClickListener
import com.caldano.zscll.BR
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.BusRealTime
import com.caldano.zscll.data.bean.Lineinfo
import com.caldano.zscll.module.bus.LineDetailFragment
import com.caldano.zscll.module.bus.LineDetailViewModel
import com.caldano.zscll.module.bus.deleteCollectLine
import com.caldano.zscll.module.home.ToastUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garvevia.base.util.setVisible

/**
 * Implements ClickCallbackHandler so that the ClickCallback listeners built in the constructor can
 * call back into _internalCallbackOnClick.
 */
class FragmentLineDetailBindingImpl : FragmentLineDetailBinding, ClickCallbackHandler {

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only the view with R.id.recyclerView is located by id, at index 16 of the 17-slot
         * bindings array; mapBindings places the other views by their index.
         */
        private val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.recyclerView, 16)
        }
    }

    private val rootLayout: FrameLayout
    private val backButton: ImageView
    private val startStationSubView: TextView
    private val priceText: TextView
    private val swapButton: QMUIRoundButton
    private val emptyLayout: LinearLayout
    private val timeRangeText: TextView
    private val collectCheckBox: CheckedTextView
    private val slideLayout: LinearLayout
    private val openView: View
    private val commutationHideLayout: LinearLayout
    private val startStationLabel: TextView
    private val endStationLabel: TextView
    private val commutationLayout: LinearLayout
    private val endStationSubView: TextView

    /**
     * Created once in the constructor, and attached in executeBindings only on a full invalidation
     * (bit 0x100).
     */
    private val backClickListener: View.OnClickListener?
    private val collectClickListener: View.OnClickListener?
    private val swapClickListener: View.OnClickListener?

    private var dirtyFlags: Long = -1L

    /**
     * mapBindings fills a 17-slot array with the root's views, and the private constructor then
     * unpacks that array by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds)
    )

    /**
     * The 6 passed to the superclass is the count of observable local fields, matching ids 0 to 5
     * in onFieldChange; slots 15 and 16 go to the superclass as its two RecyclerView properties.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        6,
        bindings[15] as RecyclerView,
        bindings[16] as RecyclerView
    ) {
        rootLayout = bindings[0] as FrameLayout
        // Each view's tag is cleared after lookup, because the tags are only needed to find views
        // by index while the bindings are mapped.
        rootLayout.setTag(null)
        backButton = bindings[1] as ImageView
        backButton.setTag(null)
        startStationSubView = bindings[10] as TextView
        startStationSubView.setTag(null)
        priceText = bindings[11] as TextView
        priceText.setTag(null)
        swapButton = bindings[12] as QMUIRoundButton
        swapButton.setTag(null)
        emptyLayout = bindings[13] as LinearLayout
        emptyLayout.setTag(null)
        timeRangeText = bindings[14] as TextView
        timeRangeText.setTag(null)
        collectCheckBox = bindings[2] as CheckedTextView
        collectCheckBox.setTag(null)
        slideLayout = bindings[3] as LinearLayout
        slideLayout.setTag(null)
        openView = bindings[4] as View
        openView.setTag(null)
        commutationHideLayout = bindings[5] as LinearLayout
        commutationHideLayout.setTag(null)
        startStationLabel = bindings[6] as TextView
        startStationLabel.setTag(null)
        endStationLabel = bindings[7] as TextView
        endStationLabel.setTag(null)
        commutationLayout = bindings[8] as LinearLayout
        commutationLayout.setTag(null)
        endStationSubView = bindings[9] as TextView
        endStationSubView.setTag(null)
        // realTimeRecyclerView is the superclass property filled from slot 15.
        realTimeRecyclerView.setTag(null)
        setRootTag(root)
        // The ids 1, 2 and 3 select the matching branches of _internalCallbackOnClick.
        backClickListener = ClickCallback(this, 1)
        collectClickListener = ClickCallback(this, 2)
        swapClickListener = ClickCallback(this, 3)
        // Sets bit 0x100 and requests the first bind, so every view is filled once before any
        // LiveData is observed.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing; 0x100 is part of every mask in executeBindings, so this
            // one bit refreshes all views and re-attaches the click listeners.
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Reports pending work while any bit is set, including a page-only change (0x40) that
            // executeBindings does not act on.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Accepts only ids 17 and 22, the same ids that setPage and setViewModel notify; any other
        // id returns false, meaning the variable is not used here.
        when (variableId) {
            17 -> {
                setPage(variable as LineDetailFragment?)
                return true
            }
            22 -> {
                setViewModel(variable as LineDetailViewModel?)
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Maps the local field index given to updateLiveDataRegistration back to its handler; each
        // handler ORs in one bit and returns true only for a whole-object change (BR._all).
        return when (localFieldId) {
            0 -> {
                onChangeViewModelLineInfo(`object` as MutableLiveData<Lineinfo>?, fieldId)
            }
            1 -> {
                onChangeViewModelBusList(
                    `object` as MutableLiveData<List<BusRealTime>>?,
                    fieldId
                )
            }
            2 -> {
                onChangeViewModelOpenStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                onChangeViewModelCollect(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            4 -> {
                onChangeViewModelCommutationStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            5 -> {
                onChangeViewModelSlideStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeViewModelLineInfo(
        ViewModelLineInfo: MutableLiveData<Lineinfo>?,
        fieldId: Int
    ): Boolean {
        // Any other field id leaves dirtyFlags untouched and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBusList(
        ViewModelBusList: MutableLiveData<List<BusRealTime>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOpenStatus(
        ViewModelOpenStatus: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollect(
        ViewModelCollect: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCommutationStatus(
        ViewModelCommutationStatus: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSlideStatus(
        ViewModelSlideStatus: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun setPage(Page: LineDetailFragment?) {
        mPage = Page
        synchronized(this) {
            // Bit 0x40 is in none of the masks in executeBindings, so a new page changes no view;
            // page is read only when a click arrives.
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: LineDetailViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x80 is in every data mask, so a new view model recomputes all bound values and
            // moves each LiveData registration to the new model's fields.
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies the bits and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var stringValueViewModelLineInfoFirTimeEndTime: String? = null
        var stringValueViewModelLineInfoBusMoneyStringValuePrice: String? = null
        var viewModelBusListBooleanValue = false
        var viewModelBusListBooleanValueNot = false
        var viewModelOpenStatusBooleanValueNot = false
        var viewModelBusLineBusEndstan: String? = null
        var viewModelBusLineBusStastan: String? = null
        var viewModelCollectBooleanValue = false
        var viewModelCommutationStatusBooleanValue = false
        var viewModelCommutationStatusBooleanValueNot = false
        var viewModelSlideStatusGetValue = false

        // 0x1bf covers every bit except 0x40 (page), so a page-only change skips all value
        // computation.
        if (dirtyFlags and 0x1bf.toLong() != 0L) {

            if ((dirtyFlags and 0x181.toLong()) != 0L) {
                val viewModelLineInfo = viewModel?.lineInfo
                // Index 0 here matches branch 0 in onFieldChange; registering a null LiveData, as
                // happens with no view model, drops the previous observer.
                updateLiveDataRegistration(0, viewModelLineInfo)

                val viewModelLineInfoGetValue = viewModelLineInfo?.value
                var viewModelLineInfoFirTime: String? = null
                var viewModelLineInfoEndTime: String? = null
                var viewModelLineInfoBusMoney: String? = null
                if (viewModelLineInfoGetValue != null) {
                    viewModelLineInfoFirTime = viewModelLineInfoGetValue.fir_time
                    viewModelLineInfoEndTime = viewModelLineInfoGetValue.end_time
                    viewModelLineInfoBusMoney = viewModelLineInfoGetValue.bus_money
                }
                // String concatenation writes a missing time as the text null. Example: fir_time
                // 06:00 and end_time 22:00 give 首:06:00 末:22:00.
                stringValueViewModelLineInfoFirTimeEndTime =
                    "首:" + viewModelLineInfoFirTime + " 末:" + viewModelLineInfoEndTime
                // The price text repeats the time text before the fare; with bus_money 2 it ends
                // in | 票价: 约2.00元.
                stringValueViewModelLineInfoBusMoneyStringValuePrice =
                    stringValueViewModelLineInfoFirTimeEndTime + " | 票价: 约" + viewModelLineInfoBusMoney + ".00元"
            }
            if ((dirtyFlags and 0x182.toLong()) != 0L) {
                val viewModelBusList = viewModel?.realTimeData
                updateLiveDataRegistration(1, viewModelBusList)

                val viewModelBusListGetValue = viewModelBusList?.value
                // A null list counts as size 0, so with no data the empty layout shows and the
                // list hides; a list of 3 buses sets the two flags the other way round.
                val viewModelBusListSize = if (viewModelBusListGetValue != null) viewModelBusListGetValue.size else 0

                viewModelBusListBooleanValue = viewModelBusListSize != 0
                viewModelBusListBooleanValueNot = viewModelBusListSize == 0
            }
            if ((dirtyFlags and 0x184.toLong()) != 0L) {
                val viewModelOpenStatus = viewModel?.openStatus
                updateLiveDataRegistration(2, viewModelOpenStatus)

                // safeUnbox maps a null Boolean to false, so openView is visible when openStatus
                // is false or unset.
                viewModelOpenStatusBooleanValueNot = ViewDataBinding.safeUnbox(
                    !ViewDataBinding.safeUnbox(viewModelOpenStatus?.value)
                )
            }
            if ((dirtyFlags and 0x180.toLong()) != 0L) {
                // busLine is read directly, not through a registered LiveData, so the station
                // names refresh only on a new view model or a full invalidation (0x180).
                val viewModelBusLine = viewModel?.busLine

                if (viewModelBusLine != null) {
                    viewModelBusLineBusEndstan = viewModelBusLine.bus_endstan
                    viewModelBusLineBusStastan = viewModelBusLine.bus_stastan
                }
            }
            if ((dirtyFlags and 0x188.toLong()) != 0L) {
                val viewModelCollect = viewModel?.collectStatus
                updateLiveDataRegistration(3, viewModelCollect)

                // A null collectStatus value leaves the checkbox unchecked.
                viewModelCollectBooleanValue = ViewDataBinding.safeUnbox(viewModelCollect?.value)
            }
            if ((dirtyFlags and 0x190.toLong()) != 0L) {
                val viewModelCommutationStatus = viewModel?.commutationStatus
                updateLiveDataRegistration(4, viewModelCommutationStatus)

                viewModelCommutationStatusBooleanValue =
                    ViewDataBinding.safeUnbox(viewModelCommutationStatus?.value)
                // The two commutation flags are always opposite, so exactly one of
                // commutationLayout and commutationHideLayout is shown.
                viewModelCommutationStatusBooleanValueNot =
                    ViewDataBinding.safeUnbox(!viewModelCommutationStatusBooleanValue)
            }
            if ((dirtyFlags and 0x1a0.toLong()) != 0L) {
                val viewModelSlideStatus = viewModel?.slideStatus
                updateLiveDataRegistration(5, viewModelSlideStatus)

                viewModelSlideStatusGetValue = ViewDataBinding.safeUnbox(viewModelSlideStatus?.value)
            }
        }
        if (dirtyFlags and 0x100.toLong() != 0L) {
            // Listeners are attached only on a full invalidation and stay attached across later
            // passes.
            setClickListener(backButton, backClickListener)
            setClickListener(swapButton, swapClickListener)
            setClickListener(collectCheckBox, collectClickListener)
        }
        if (dirtyFlags and 0x180.toLong() != 0L) {
            TextViewBindingAdapter.setText(startStationSubView, viewModelBusLineBusStastan)
            TextViewBindingAdapter.setText(startStationLabel, viewModelBusLineBusStastan)
            TextViewBindingAdapter.setText(endStationLabel, viewModelBusLineBusEndstan)
            TextViewBindingAdapter.setText(endStationSubView, viewModelBusLineBusEndstan)
        }
        if (dirtyFlags and 0x181.toLong() != 0L) {
            TextViewBindingAdapter.setText(priceText, stringValueViewModelLineInfoBusMoneyStringValuePrice)
            TextViewBindingAdapter.setText(timeRangeText, stringValueViewModelLineInfoFirTimeEndTime)
        }
        if (dirtyFlags and 0x182.toLong() != 0L) {
            setVisible(emptyLayout, viewModelBusListBooleanValueNot)
            setVisible(realTimeRecyclerView, viewModelBusListBooleanValue)
        }
        if (dirtyFlags and 0x188.toLong() != 0L) {
            collectCheckBox.isChecked = viewModelCollectBooleanValue
        }
        if (dirtyFlags and 0x1a0.toLong() != 0L) {
            // slideLayout shows only when slideStatus is true; null or false hides it.
            setVisible(slideLayout, viewModelSlideStatusGetValue)
        }
        if (dirtyFlags and 0x184.toLong() != 0L) {
            setVisible(openView, viewModelOpenStatusBooleanValueNot)
        }
        if (dirtyFlags and 0x190.toLong() != 0L) {
            setVisible(commutationHideLayout, viewModelCommutationStatusBooleanValueNot)
            setVisible(commutationLayout, viewModelCommutationStatusBooleanValue)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Dispatches on the id given to each ClickCallback; every branch does nothing when page is
        // null.
        when (sourceId) {
            1 -> {
                val PagefinishKt = page
                // Page != null
                if (PagefinishKt != null) {
                    // Finishes the host activity; when the fragment has no activity the call is
                    // skipped.
                    PagefinishKt.activity?.finish()
                }
            }
            2 -> {
                val PageCollectStatus: LineDetailFragment? = page
                // Page != null
                if (PageCollectStatus != null) {
                    val viewModelCollectStatus = PageCollectStatus.viewModel
                    // ViewModel.collectStatus=!ViewModel.collectStatus
                    val viewModelCollectStatusGetValue = viewModelCollectStatus.collectStatus
                    // collectStatus must already hold a value, as the non-null assertion throws on
                    // null.
                    val viewModelCollectStatusBooleanValue = viewModelCollectStatusGetValue.value!!
                    // The new state is written before any database call, so the checkbox follows
                    // on the next bind without waiting for the write.
                    viewModelCollectStatusGetValue.value = !viewModelCollectStatusBooleanValue
                    val collectLine = viewModelCollectStatus.collectLine.value
                    // Without a collectLine value only the flag flips; no database call and no
                    // toast follow.
                    if (collectLine != null) {
                        if (viewModelCollectStatusGetValue.value == true) {
                            // The insert runs on the IO dispatcher inside viewModelScope, so it is
                            // cancelled with the view model; the toast below shows immediately,
                            // before the insert finishes.
                            viewModelCollectStatus.viewModelScope.launch(Dispatchers.IO) {
                                viewModelCollectStatus.insertCollectLine(collectLine)
                            }
                            val configs = BaseConfig.configs
                            ToastUtil.show(com.garvevia.base.base.BaseApp.application, "收藏成功")
                        } else {
                            viewModelCollectStatus.viewModelScope.launch(Dispatchers.IO) {
                                // Mirrors the insert path: the delete runs on IO while the toast
                                // shows at once.
                                viewModelCollectStatus.deleteCollectLine(collectLine)
                            }
                            val configs = BaseConfig.configs
                            ToastUtil.show(com.garvevia.base.base.BaseApp.application, "取消收藏")
                        }
                    }
                }
            }
            3 -> {
                val PageCommutationStatus: LineDetailFragment? = page
                // Page != null
                if (PageCommutationStatus != null) {
                    // ViewModel.commutationStatus=!ViewModel.commutationStatus
                    val viewModelCommutationStatusGetValue = PageCommutationStatus.viewModel.commutationStatus
                    // commutationStatus must hold a value before this click, as the non-null
                    // assertion throws on null.
                    val viewModelCommutationStatusBooleanValue =
                        PageCommutationStatus.viewModel.commutationStatus.value!!
                    viewModelCommutationStatusGetValue.value = !viewModelCommutationStatusBooleanValue

                    // the station list is shown in the opposite direction; the new first and last
                    // stations get the start and end types back
                    val viewModelLineMaps = PageCommutationStatus.viewModel.lineMapData
                    val viewModelLineMapsGetValue = PageCommutationStatus.viewModel.lineMapData.value
                    var viewModelLineMapsReversed: List<com.caldano.zscll.data.bean.LineMap>? = null
                    if (viewModelLineMapsGetValue != null) {
                        // reversed returns a new list that holds the same LineMap objects, so the
                        // type changes below also alter the elements of the old list. Example:
                        // types 0, 2, 1 reverse to 1, 2, 0, and the first and last are reset to
                        // give 0, 2, 1.
                        val reversedMaps = viewModelLineMapsGetValue.reversed()
                        // Lists with fewer than two stations are reversed with their types
                        // unchanged.
                        if (reversedMaps.size >= 2) {
                            if (reversedMaps[0].type == 1) {
                                reversedMaps[0].type = 0
                            }
                            if (reversedMaps[reversedMaps.size - 1].type == 0) {
                                reversedMaps[reversedMaps.size - 1].type = 1
                            }
                        }
                        viewModelLineMapsReversed = reversedMaps
                    }
                    // A null lineMapData stays null; otherwise observers receive the reversed
                    // list.
                    viewModelLineMaps.value = viewModelLineMapsReversed
                }
            }
        }
    }
}
