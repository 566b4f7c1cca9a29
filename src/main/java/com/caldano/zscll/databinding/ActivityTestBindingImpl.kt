/*
 * Binds the test screen's layout to an AmapTestViewModel and a TestActivity through the
 * data-binding runtime. Six LiveData values on the view model (searching, statusText,
 * locationResult, stationName, city, searchResult) are observed, and each change sets one bit in
 * mDirtyFlags. executeBindings later reads those bits, rereads only the affected LiveData and
 * pushes the values into the progress bar, text views and edit texts. The two edit texts also
 * write back into city and stationName through inverse listeners. Four buttons share ClickCallback
 * instances that route to _internalCallbackOnClick, which reads mPage at click time to locate,
 * search, launch AMap route navigation or clear results.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisibility
import com.caldano.zscll.R
import com.caldano.zscll.module.test.ActivityActionSupplier
import com.caldano.zscll.module.test.AmapTestViewModel
import com.caldano.zscll.module.test.TestActivity
import com.caldano.zscll.module.test.TestNaviRequest
import kotlinx.coroutines.launch
import permission.PermissionChecker
import navi.NaviPageCallback

/**
 * The private constructor receives the 13-slot array filled by mapBindings. The 6 passed up is the
 * number of LiveData fields this binding tracks, matching local field ids 0 to 5 used by
 * onFieldChange and updateLiveDataRegistration.
 */
open class ActivityTestBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityTestBinding(
    bindingComponent, root, 6
    , bindings[6] as Button
    , bindings[3] as Button
    , bindings[5] as Button
    , bindings[4] as Button
    , bindings[2] as EditText
    , bindings[1] as EditText
    , bindings[11] as MapView
    , bindings[12] as ScrollView
    , bindings[10] as TextView
), ClickCallbackHandler {

    companion object {
        /**
         * There are no included layouts, so mapBindings gets null here.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // Views that have ids but no binding expressions go into fixed slots: the map view
            // into slot 11 and the panel scroll view into slot 12, which the constructor then
            // casts.
            sViewsWithIds.put(R.id.map_view, 11)
            sViewsWithIds.put(R.id.panel_scroll, 12)
        }
    }
    // views
    private val mboundView0: ConstraintLayout
    /**
     * Shown or hidden from vm.searching in executeBindings.
     */
    private val mboundView7: ProgressBar
    /**
     * Shows vm.statusText.
     */
    private val mboundView8: TextView
    /**
     * Shows vm.locationResult.
     */
    private val mboundView9: TextView
    // listeners
    private val mCallback79: View.OnClickListener?
    private val mCallback80: View.OnClickListener?
    private val mCallback78: View.OnClickListener?
    private val mCallback81: View.OnClickListener?
    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * Public entry point: mapBindings walks the root once and fills 13 slots, indexed by binding
     * tag or by sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
    )

    init {
        // Clearing the tags removes the markers mapBindings used to find these views, once the
        // views are held in fields.
        this.btnClear.setTag(null)
        this.btnLocate.setTag(null)
        this.btnNavi.setTag(null)
        this.btnSearch.setTag(null)
        this.etCity.setTag(null)
        this.etKeyword.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView7 = bindings[7] as ProgressBar
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as TextView
        this.mboundView9.setTag(null)
        this.tvSearchResult.setTag(null)
        // setRootTag links the root view back to this binding.
        setRootTag(root)
        // listeners
        mCallback79 = ClickCallback(this, 2)
        // The second argument is the source id seen by _internalCallbackOnClick. As wired in
        // executeBindings, btnLocate gets 1 (mCallback78), btnSearch 2, btnNavi 3 and btnClear 4.
        mCallback80 = ClickCallback(this, 3)
        mCallback78 = ClickCallback(this, 1)
        mCallback81 = ClickCallback(this, 4)
        // Forces the first full bind, which is the only pass that wires the click listeners and
        // text watchers.
        invalidateAll()
    }

    /**
     * In mDirtyFlags, bits 0x1 to 0x20 are the six LiveData fields in local-field order, 0x40 is
     * vm, 0x80 is page and 0x100 is a full rebind. Setting only 0x100 is enough because every mask
     * tested in executeBindings includes it; for example, 0x141 and 0x100 give 0x100.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Reports pending work whenever any bit is still set, including 0x80 from setPage;
     * executeBindings clears all bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 24 and 17 are the only variable ids this layout accepts. Any other id returns false, so
     * the caller knows the variable is not part of this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
            if (24 == variableId) {
                setVm(variable as AmapTestViewModel?)
            }
            else if (17 == variableId) {
                setPage(variable as TestActivity?)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    /**
     * Setting vm marks 0x40, which falls inside every LiveData mask. The next pass therefore
     * rereads and re-registers all six LiveData from the new model, or unregisters them when it is
     * null.
     */
    override fun setVm(Vm: AmapTestViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    /**
     * mPage is read only at click time. Bit 0x80 is in none of the masks of executeBindings, so
     * setting it changes no view.
     */
    override fun setPage(Page: TestActivity?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Called by the LiveData observers registered in executeBindings; localFieldId is the index
     * given to updateLiveDataRegistration, for example 3 for stationName. A true result tells the
     * base class to schedule a rebind.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeVmIsLoading(`object` as MutableLiveData<Boolean>?, fieldId)
            1 ->
                return onChangeVmStatusText(`object` as MutableLiveData<String>?, fieldId)
            2 ->
                return onChangeVmLocationText(`object` as MutableLiveData<String>?, fieldId)
            3 ->
                return onChangeVmKeywordInput(`object` as MutableLiveData<String>?, fieldId)
            4 ->
                return onChangeVmCityInput(`object` as MutableLiveData<String>?, fieldId)
            5 ->
                return onChangeVmSearchResultText(`object` as MutableLiveData<String>?, fieldId)
        }
        // Unknown local field ids are ignored.
        return false
    }
    /**
     * fieldId 0 means the observed value as a whole changed, which is how LiveData updates arrive;
     * only then is bit 0x1 set. The five handlers below follow the same pattern with bits 0x2 to
     * 0x20.
     */
    private fun onChangeVmIsLoading(VmIsLoading: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
            }
            return false
    }
    private fun onChangeVmStatusText(VmStatusText: MutableLiveData<String>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
            }
            return false
    }
    private fun onChangeVmLocationText(VmLocationText: MutableLiveData<String>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
            }
            return false
    }
    private fun onChangeVmKeywordInput(VmKeywordInput: MutableLiveData<String>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
            }
            return false
    }
    private fun onChangeVmCityInput(VmCityInput: MutableLiveData<String>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
            }
            return false
    }
    private fun onChangeVmSearchResultText(VmSearchResultText: MutableLiveData<String>?, fieldId: Int): Boolean {
            if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
            }
            return false
    }

    /**
     * Takes and clears the dirty bits under the lock. A change that arrives while views are being
     * updated then sets fresh bits and triggers another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmKeywordInputGetValue: String? = null
        var vmCityInputGetValue: String? = null
        var vmCityInput: MutableLiveData<String>? = null
        var vmLocationTextGetValue: String? = null
        var vmSearchResultText: MutableLiveData<String>? = null
        var vmStatusText: MutableLiveData<String>? = null
        var vmIsLoading: MutableLiveData<Boolean>? = null
        val vm: AmapTestViewModel? = mVm
        var vmStatusTextGetValue: String? = null
        var vmIsLoadingGetValue: Boolean? = null
        var vmIsLoadingBooleanValueViewVISIBLEViewGONE = 0
        var vmKeywordInput: MutableLiveData<String>? = null
        var vmSearchResultTextGetValue: String? = null
        var vmLocationText: MutableLiveData<String>? = null

        // 0x17f covers the six field bits, vm and full rebind. When only 0x80 (page) is set, no
        // LiveData is read.
        if ((dirtyFlags and 0x17fL) != 0L) {


            if ((dirtyFlags and 0x141L) != 0L) {
                    // A null vm leaves every LiveData null. Registering null drops the old
                    // observer, and the views below then get null text and GONE.
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.searching
                    }
                // Registering under id 0 makes later changes to vm.searching come back through
                // onFieldChange into onChangeVmIsLoading.
                updateLiveDataRegistration(0, vmIsLoading)


                if (vmIsLoading != null) {
                    // read vm.isLoading.getValue()
                    vmIsLoadingGetValue = vmIsLoading.value
                }

                if ((dirtyFlags and 0x141L) != 0L) {
                    // safeUnbox turns a null Boolean into false, so an unset searching value hides
                    // the progress bar.
                    if (ViewDataBinding.safeUnbox(vmIsLoadingGetValue)) {
                            dirtyFlags = dirtyFlags or 0x400L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.getValue())
                vmIsLoadingBooleanValueViewVISIBLEViewGONE = if (ViewDataBinding.safeUnbox(vmIsLoadingGetValue)) View.VISIBLE else View.GONE
            }
            // For example, statusText posting a new string sets only 0x2, so of all the blocks
            // only this one and the matching setText below run.
            if ((dirtyFlags and 0x142L) != 0L) {


                    if (vm != null) {
                        // read vm.statusText
                        vmStatusText = vm.statusText
                    }
                updateLiveDataRegistration(1, vmStatusText)


                if (vmStatusText != null) {
                    // read vm.statusText.getValue()
                    vmStatusTextGetValue = vmStatusText.value
                }
            }
            if ((dirtyFlags and 0x144L) != 0L) {


                    if (vm != null) {
                        // read vm.locationText
                        vmLocationText = vm.locationResult
                    }
                updateLiveDataRegistration(2, vmLocationText)


                if (vmLocationText != null) {
                    // read vm.locationText.getValue()
                    vmLocationTextGetValue = vmLocationText.value
                }
            }
            if ((dirtyFlags and 0x148L) != 0L) {


                    if (vm != null) {
                        // read vm.keywordInput
                        vmKeywordInput = vm.stationName
                    }
                updateLiveDataRegistration(3, vmKeywordInput)


                if (vmKeywordInput != null) {
                    // read vm.keywordInput.getValue()
                    vmKeywordInputGetValue = vmKeywordInput.value
                }
            }
            if ((dirtyFlags and 0x150L) != 0L) {


                    if (vm != null) {
                        // read vm.cityInput
                        vmCityInput = vm.city
                    }
                updateLiveDataRegistration(4, vmCityInput)


                if (vmCityInput != null) {
                    // read vm.cityInput.getValue()
                    vmCityInputGetValue = vmCityInput.value
                }
            }
            if ((dirtyFlags and 0x160L) != 0L) {


                    if (vm != null) {
                        // read vm.searchResultText
                        vmSearchResultText = vm.searchResult
                    }
                updateLiveDataRegistration(5, vmSearchResultText)


                if (vmSearchResultText != null) {
                    // read vm.searchResultText.getValue()
                    vmSearchResultTextGetValue = vmSearchResultText.value
                }
            }
        }
        // Only a full rebind (0x100) reaches here, so the click listeners and text watchers are
        // attached once, not on every value change.
        if ((dirtyFlags and 0x100L) != 0L) {

            setClickListener(this.btnClear, mCallback81)
            setClickListener(this.btnLocate, mCallback78)
            setClickListener(this.btnNavi, mCallback80)
            setClickListener(this.btnSearch, mCallback79)
            // The last argument is the after-text-changed listener, the inverse binding that
            // copies typing into vm.city.
            TextViewBindingAdapter.setTextWatcher(this.etCity, null, null, null, etCityandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.etKeyword, null, null, null, etKeywordandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x150L) != 0L) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches. That stops the two-way loop of typing, LiveData update and setText from
            // repeating.
            TextViewBindingAdapter.setText(this.etCity, vmCityInputGetValue)
        }
        if ((dirtyFlags and 0x148L) != 0L) {

            TextViewBindingAdapter.setText(this.etKeyword, vmKeywordInputGetValue)
        }
        if ((dirtyFlags and 0x141L) != 0L) {

            // This setVisibility is the project helper that takes the visibility first and the
            // view second.
            setVisibility(vmIsLoadingBooleanValueViewVISIBLEViewGONE, this.mboundView7)
        }
        if ((dirtyFlags and 0x142L) != 0L) {

            TextViewBindingAdapter.setText(this.mboundView8, vmStatusTextGetValue)
        }
        if ((dirtyFlags and 0x144L) != 0L) {

            TextViewBindingAdapter.setText(this.mboundView9, vmLocationTextGetValue)
        }
        if ((dirtyFlags and 0x160L) != 0L) {

            TextViewBindingAdapter.setText(this.tvSearchResult, vmSearchResultTextGetValue)
        }
    }
    /**
     * Inverse of the city binding: reads the current EditText text and sets it on vm.city. If vm
     * or its city LiveData is null, the edit is dropped.
     */
    private val etCityandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of vm.cityInput.getValue()
            //         is vm.cityInput.setValue((java.lang.String) callbackArg_0)
            val callbackArg_0: String? = TextViewBindingAdapter.getTextString(etCity)
            // vm.cityInput
            var vmCityInput: MutableLiveData<String>? = null
            // vm
            val vm: AmapTestViewModel? = mVm
            // vm != null
            var vmJavaLangObjectNull = false
            // vm.cityInput != null
            var vmCityInputJavaLangObjectNull = false



            vmJavaLangObjectNull = vm != null
            if (vmJavaLangObjectNull) {


                vmCityInput = vm!!.city

                vmCityInputJavaLangObjectNull = vmCityInput != null
                if (vmCityInputJavaLangObjectNull) {




                    // Setting the LiveData comes back through onChangeVmCityInput and a rebind,
                    // where the equal-text check in setText ends the cycle.
                    vmCityInput!!.setValue(callbackArg_0)
                }
            }
        }
    }
    /**
     * Same inverse path for the keyword field, writing the text into vm.stationName.
     */
    private val etKeywordandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of vm.keywordInput.getValue()
            //         is vm.keywordInput.setValue((java.lang.String) callbackArg_0)
            val callbackArg_0: String? = TextViewBindingAdapter.getTextString(etKeyword)
            // vm
            val vm: AmapTestViewModel? = mVm
            // vm.keywordInput
            var vmKeywordInput: MutableLiveData<String>? = null
            // vm.keywordInput != null
            var vmKeywordInputJavaLangObjectNull = false
            // vm != null
            var vmJavaLangObjectNull = false



            vmJavaLangObjectNull = vm != null
            if (vmJavaLangObjectNull) {


                vmKeywordInput = vm!!.stationName

                vmKeywordInputJavaLangObjectNull = vmKeywordInput != null
                if (vmKeywordInputJavaLangObjectNull) {




                    vmKeywordInput!!.setValue(callbackArg_0)
                }
            }
        }
    }
    /**
     * Reached from the ClickCallback instances, with sourceId picking the button. Every branch
     * reads mPage fresh and does nothing when no page is set. Unlike the view bindings, these
     * branches use page.viewModel, not mVm.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // page
                val page: TestActivity? = mPage



                if (page != null) {
                    // With permission already held, the first supplier runs at once; otherwise
                    // both suppliers are handed to PermissionChecker.check.
                    if (PermissionChecker.hasPermission(page)) {

                        ActivityActionSupplier(page, 0)()
                    } else {

                        PermissionChecker.check(page, ActivityActionSupplier(page, 0), ActivityActionSupplier(page, 1))
                    }
                }
            }
            2 -> {
                // page
                val page: TestActivity? = mPage



                if (page != null) {
                    // page.getViewModel()
                    val pageGetViewModel = page.viewModel
                    // page.getViewModel().keywordInput.getValue(), trimmed
                    val keyword = (pageGetViewModel.stationName.value ?: "").trim()
                    // A null value becomes an empty string and whitespace is trimmed, so input of
                    // only spaces counts as blank. For "  park " the search runs with "park".
                    if (keyword.isBlank()) {

                        pageGetViewModel.statusText.setValue("状态：搜索终止，关键字为空")

                        pageGetViewModel.mutableLog.setValue("请输入关键字后再搜索")
                    } else {
                        // searchKeyword runs as a coroutine in viewModelScope, so it is tied to
                        // the view model's lifetime rather than to the click.
                        pageGetViewModel.viewModelScope.launch {
                            pageGetViewModel.searchKeyword(keyword)
                        }
                    }
                }
            }
            3 -> {
                // page
                val page: TestActivity? = mPage



                if (page != null) {
                    // page.getViewModel()
                    val pageGetViewModel = page.viewModel
                    // page.getViewModel().getCenter()
                    val pageGetViewModelGetCenter = pageGetViewModel.center
                    // page.getViewModel().getPendingSearch()
                    val pageGetViewModelGetPendingSearch = pageGetViewModel.pendingSearch
                    // page.getViewModel().getStatusText()
                    val pageGetViewModelGetStatusText = pageGetViewModel.statusText
                    // page.getViewModel().getMutableLog()
                    val pageGetViewModelGetMutableLog = pageGetViewModel.mutableLog
                    // request
                    val request: TestNaviRequest?


                    if (pageGetViewModelGetCenter == null) {


                        // Without center there is no start point. A log line and a status message
                        // are set and request stays null, so nothing is launched.
                        pageGetViewModelGetMutableLog.setValue("请先完成定位")

                        pageGetViewModelGetStatusText.setValue("状态：导航终止，缺少起点")

                        request = null
                    }
                    else {

                        // With a start present, pendingSearch supplies the end. If it is null, the
                        // same kind of abort runs with different messages.
                        if (pageGetViewModelGetPendingSearch != null) {

                            request = TestNaviRequest(pageGetViewModelGetCenter, pageGetViewModelGetPendingSearch)
                        }
                        else {


                                pageGetViewModelGetMutableLog.setValue("请先执行搜索并产生目的地")

                                pageGetViewModelGetStatusText.setValue("状态：导航终止，缺少终点")

                                request = null
                        }
                    }

                    // runCatching catches any exception thrown while building the POIs or opening
                    // the route page and turns it into a failed Result. A launch error then
                    // updates status and log instead of escaping the click handler.
                    if (request != null) {

                            // request.getStart()
                            val requestGetStart = request.start
                            // request.getEnd()
                            val requestGetEnd = request.end
                            // open the AMap route page from the current position to the searched target
                            val result: Result<Unit> = runCatching {
                                val startPoi = Poi("当前位置", LatLng(requestGetStart.latitude, requestGetStart.longitude), "start")
                                val endName = requestGetEnd.name
                                val endPoint = requestGetEnd.point
                                val endLatLng = LatLng(endPoint.latitude, endPoint.longitude)
                                val endPoiId = requestGetEnd.poiId
                                // A blank poiId falls back to the id "end"; the start point always
                                // uses the fixed id "start".
                                val endPoi = Poi(endName, endLatLng, if (!endPoiId.isBlank()) endPoiId else "end")
                                // The null second argument means no intermediate points, and the
                                // navigation type is driving.
                                val params = AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER)
                                // Route calculation on show, the exit confirmation dialog and live
                                // traffic are switched on.
                                params.setNeedCalculateRouteWhenPresent(true)
                                params.setShowExitNaviDialog(true)
                                params.setTrafficEnabled(true)
                                AmapNaviPage.getInstance().showRouteActivity(page, params, NaviPageCallback(6))
                            }

                            // page.getViewModel()
                            val resultViewModel = page.viewModel
                            // The success log reads pendingSearch again at this moment, so it
                            // names whatever target is current rather than the request.end
                            // captured above.
                            result.onSuccess {
                                resultViewModel.statusText.setValue("状态：导航页已打开")
                                resultViewModel.mutableLog.setValue("导航页面启动成功")
                                resultViewModel.appendLog("导航启动成功 end=" + resultViewModel.pendingSearch?.name)
                            }
                            // On failure the exception message goes into the log; a null message
                            // appears as the text null after the concatenation.
                            result.onFailure { throwable ->
                                resultViewModel.statusText.setValue("状态：导航启动失败")
                                resultViewModel.mutableLog.setValue("导航启动失败，请查看日志")
                                resultViewModel.appendLog("导航启动失败 reason=" + throwable.message)
                            }
                    }
                }
            }
            4 -> {
                // page
                val page: TestActivity? = mPage



                if (page != null) {
                    // page.getViewModel()
                    val pageGetViewModel = page.viewModel
                    // page.getViewModel().getSearchResultText()
                    val pageGetViewModelGetSearchResultText = pageGetViewModel.searchResult
                    // page.getViewModel().getStatusText()
                    val pageGetViewModelGetStatusText = pageGetViewModel.statusText


                    // Overwrites the result and status texts; the bound text views pick these up
                    // through their LiveData observers.
                    pageGetViewModelGetSearchResultText.setValue("搜索结果：已清空")

                    pageGetViewModelGetStatusText.setValue("状态：已清空结果")


                    // Clearing pendingSearch means a later navigation click stops at the
                    // missing-end branch until a new search sets it again.
                    pageGetViewModel.pendingSearch = null
                    // page.getMapDelegate()
                    val pageGetMapDelegate = page.mapDelegate

                    // Markers on the map are removed through the page's map delegate.
                    pageGetMapDelegate.clearMarkers()
                }
            }
        }
    }
}
