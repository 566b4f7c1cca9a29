/*
 * Binds a layout to an OutViewModel, an item click listener and an OutFragment, and turns three
 * clicks into activity launches. Setters and LiveData callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the flags, reads only the LiveData whose
 * bits are set, and updates the matching views. Weather, a loading flag, the attraction list and
 * the city are observed under local ids 0 to 3. The list, the categoryMap and the listener go to
 * the RecyclerView together, and each launch targets FragmentAttachActivity with a fragmentClass
 * extra.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible
import com.garvevia.base.util.submitAdapterList
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.bean.Weather
import com.caldano.zscll.module.out.CitySelectCallback
import com.caldano.zscll.module.out.OutFragment
import com.caldano.zscll.module.out.OutViewModel
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.DateUtils

/**
 * Passes 4 as the count of observed local fields, matching LiveData ids 0 to 3. Slots 1, 9 and 10
 * become the city selector, the attraction list and the refresh layout.
 */
open class FragmentOutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentOutBinding(
    bindingComponent, root, 4,
    bindings[1] as QMUILinearLayout,
    bindings[9] as RecyclerView,
    bindings[10] as SmartRefreshLayout
), ClickCallbackHandler {

    // views
    private val mboundView0: LinearLayout
    /**
     * Shows the city value.
     */
    private val mboundView2: TextView
    /**
     * Visible while loading is true; clicking it opens the weather screen through mCallback4
     * (source id 2).
     */
    private val mboundView3: QMUILinearLayout
    /**
     * Shows the string field of the weather value.
     */
    private val mboundView4: TextView
    /**
     * Shows the weather field, which also drives the icon.
     */
    private val mboundView5: TextView
    /**
     * Gets its icon from DateUtils.setWeatherIcon, using the weather field.
     */
    private val mboundView6: ImageView
    /**
     * Visible while loading is false or null.
     */
    private val mboundView7: QMUILinearLayout
    /**
     * Clicking it opens the trip screen through mCallback5 (source id 3).
     */
    private val mboundView8: ImageView
    // listeners
    private val mCallback4: View.OnClickListener?
    private val mCallback5: View.OnClickListener?
    private val mCallback3: View.OnClickListener?

    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * mapBindings fills 11 slots; only the refresh layout is found through sViewsWithIds, and the
     * rest come from layout tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds))

    /**
     * Tags are cleared once the views are held. The callback source ids 2, 3 and 1 are the values
     * _internalCallbackOnClick switches on. invalidateAll then replaces the -1 start value with
     * 0x80.
     */
    init {
        this.citySelect.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as QMUILinearLayout
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as ImageView
        mboundView6.tag = null
        mboundView7 = bindings[7] as QMUILinearLayout
        mboundView7.tag = null
        mboundView8 = bindings[8] as ImageView
        mboundView8.tag = null
        this.recyclerAttraction.tag = null
        setRootTag(root)
        // listeners
        mCallback4 = ClickCallback(this, 2)
        mCallback5 = ClickCallback(this, 3)
        mCallback3 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * 0x80 is part of every mask in executeBindings and is the only bit that attaches the three
     * click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Also true for a page-only change (0x40), which updates no view.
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
     * Ids 24, 12 and 17 reach the typed setters, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setVm(variable as OutViewModel?)
        } else if (12 == variableId) {
            setOnItemClick(variable as OnItemClickListener?)
        } else if (17 == variableId) {
            setPage(variable as OutFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 appears in all four data masks, so a new view model re-reads and re-registers all
     * four LiveData.
     */
    override fun setVm(vm: OutViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x20 appears only in mask 0xb4, so a new listener resubmits the list without re-reading
     * weather, loading or city.
     */
    override fun setOnItemClick(onItemClick: OnItemClickListener?) {
        this.mOnItemClick = onItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is left out of 0xbf and every other mask, because the page is only read inside
     * click handlers.
     */
    override fun setPage(page: OutFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Local ids 0 to 3 are the ids that executeBindings assigns through its
     * updateLiveDataRegistration calls.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        when (localFieldId) {
            0 -> return onChangeVmHomeWeather(`object` as MutableLiveData<Weather>?, fieldId)
            1 -> return onChangeVmIsResultWeather(`object` as MutableLiveData<Boolean>?, fieldId)
            2 -> return onChangeVmList(`object` as MutableLiveData<List<AttractionBean>>?, fieldId)
            3 -> return onChangeVmCity(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * A whole-value change (field id 0) of resultLiveData sets bit 0x1.
     */
    private fun onChangeVmHomeWeather(vmHomeWeather: MutableLiveData<Weather>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * The loading LiveData maps to bit 0x2.
     */
    private fun onChangeVmIsResultWeather(vmIsResultWeather: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * The attractions LiveData maps to bit 0x4.
     */
    private fun onChangeVmList(vmList: MutableLiveData<List<AttractionBean>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * The city LiveData maps to bit 0x8.
     */
    private fun onChangeVmCity(vmCity: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Snapshot-and-clear under the lock keeps bits that arrive mid-pass for the following pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var vmCityGetValue: String? = null
        var vmIsResultWeatherBoolean = false
        var vmIsResultWeatherBooleanNot = false
        var vmHomeWeatherWeather: String? = null
        var vmHomeWeatherString: String? = null
        var vmListGetValue: List<AttractionBean>? = null
        var vmCategoryMap: Map<Int, Any>? = null
        val vm = this.mVm
        val onItemClick = this.mOnItemClick

        // Example: setOnItemClick sets 0x20, and 0x20 and 0xbf is nonzero. Only 0xb4 contains
        // 0x20, so just the list and categoryMap are re-read and resubmitted.
        if ((dirtyFlags and 0xbfL) != 0L) {
            if ((dirtyFlags and 0x91L) != 0L) {
                // read vm.homeWeather
                val vmHomeWeather = vm?.resultLiveData
                updateLiveDataRegistration(0, vmHomeWeather)

                // read vm.homeWeather.getValue()
                val vmHomeWeatherGetValue = vmHomeWeather?.value
                // A null weather value leaves both strings null, so both texts are cleared and the
                // icon helper receives null.
                if (vmHomeWeatherGetValue != null) {
                    // read vm.homeWeather.getValue().weather
                    vmHomeWeatherWeather = vmHomeWeatherGetValue.weather
                    // read vm.homeWeather.getValue().string
                    vmHomeWeatherString = vmHomeWeatherGetValue.string
                }
            }
            // Example: a null loading value unboxes to false, which hides mboundView3 and shows
            // mboundView7; a true value swaps the two.
            if ((dirtyFlags and 0x92L) != 0L) {
                // read vm.isResultWeather
                val vmIsResultWeather = vm?.loading
                updateLiveDataRegistration(1, vmIsResultWeather)

                // read vm.isResultWeather.getValue()
                vmIsResultWeatherBoolean = ViewDataBinding.safeUnbox(vmIsResultWeather?.value)
                // read !vm.isResultWeather.getValue()
                vmIsResultWeatherBooleanNot = ViewDataBinding.safeUnbox(!vmIsResultWeatherBoolean)
            }
            if ((dirtyFlags and 0xb4L) != 0L) {
                // read vm.list and vm.categoryMap
                val vmList = vm?.attractions
                // categoryMap is a plain property and is not observed, so a change to it only
                // shows up when another bit in 0xb4 triggers this read.
                vmCategoryMap = vm?.categoryMap
                updateLiveDataRegistration(2, vmList)

                // read vm.list.getValue()
                vmListGetValue = vmList?.value
            }
            if ((dirtyFlags and 0x98L) != 0L) {
                // read vm.city
                val vmCity = vm?.city
                updateLiveDataRegistration(3, vmCity)

                // read vm.city.getValue()
                vmCityGetValue = vmCity?.value
            }
        }
        // batch finished
        if ((dirtyFlags and 0x80L) != 0L) {
            // citySelect gets source id 1, mboundView3 gets id 2 and mboundView8 gets id 3.
            setClickListener(this.citySelect, mCallback3)
            setClickListener(this.mboundView3, mCallback4)
            setClickListener(this.mboundView8, mCallback5)
        }
        if ((dirtyFlags and 0x98L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, vmCityGetValue)
        }
        if ((dirtyFlags and 0x92L) != 0L) {
            setVisible(this.mboundView3, vmIsResultWeatherBoolean)
            setVisible(this.mboundView7, vmIsResultWeatherBooleanNot)
        }
        if ((dirtyFlags and 0x91L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, vmHomeWeatherString)
            TextViewBindingAdapter.setText(this.mboundView5, vmHomeWeatherWeather)
            DateUtils.setWeatherIcon(this.mboundView6, vmHomeWeatherWeather)
        }
        if ((dirtyFlags and 0xb4L) != 0L) {
            // The list is passed as is, even when null, together with the item layout,
            // categoryMap, the listener and the child ids item_all and item_collect.
            submitAdapterList(
                this.recyclerAttraction,
                R.layout.item_attraction,
                vmListGetValue,
                vmCategoryMap,
                onItemClick,
                listOf(R.id.item_all, R.id.item_collect)
            )
        }
    }

    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Source id 2 opens the weather screen for the current city.
        if (sourceId == 2) {
            val page: OutFragment? = this.mPage
            if (page != null) {
                // fall back to a default city when none is selected
                val vmCityGetValue = page.viewModel.city.value ?: "\u5317\u4eac"
                // bundleOf never returns null, so extras is this same bundle and carries the city
                // alongside the fragment class name.
                val bundle: Bundle? = bundleOf("city" to vmCityGetValue)
                val context = getOwnerContext(page)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val extras = bundle ?: Bundle()
                // The target fragment is named by a class-name string under the fragmentClass
                // extra.
                extras.putSerializable("fragmentClass", "com.caldano.zscll.module.out.WeatherFragment")
                intent.putExtras(extras)
                page.startActivity(intent, null)
            }
        } else if (sourceId == 1) {
            // Source id 1 starts city selection, and the result is handed to a CitySelectCallback
            // built around the page.
            val page: OutFragment? = this.mPage
            if (page != null) {
                val contract = ActivityResultContracts.StartActivityForResult()
                val context = getOwnerContext(page)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.city.SelectCityFragment")
                intent.putExtras(bundle)
                launchForResult(page, contract, intent, CitySelectCallback(page))
            }
        } else if (sourceId == 3) {
            // Source id 3 goes through the fragment's startActivityForResult with request code 0,
            // so any result arrives at the page's onActivityResult.
            val page: Fragment? = this.mPage
            if (page != null) {
                val context = getOwnerContext(page)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.out.TripFragment")
                intent.putExtras(bundle)
                page.startActivityForResult(intent, 0, null)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // Only the refresh layout is id-mapped, at slot 10, which the constructor casts to
            // SmartRefreshLayout.
            sViewsWithIds.put(R.id.refresh_layout, 10)
        }
    }
}
