/*
 * Fills the subway screen from SubwayViewModel's city, list and imageUrl LiveData, and opens the
 * city picker when the city row is tapped. Setters and LiveData changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes the bits and updates just the views
 * whose masks they touch, registering each LiveData as it reads it. The single click callback
 * reaches _internalCallbackOnClick, which needs the page to be set.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.bumptech.glide.f
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.module.subway.SubwayFragment
import com.caldano.zscll.module.subway.SubwayViewModel
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.submitAdapterList

/**
 * Binds the subway screen. Dirty bits: 0x1 viewModel.city, 0x2 viewModel.list, 0x4
 * viewModel.imageUrl, 0x8 viewModel, 0x10 onItemClick, 0x20 page, 0x40 full rebind.
 */
open class FragmentSubwayBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSubwayBinding(bindingComponent, root, 3, bindings[4] as RecyclerView), ClickCallbackHandler {

    // views
    private val mboundView0: LinearLayout
    /**
     * Slots 1 to 3 are the city row that gets the click listener, the city text and the map image.
     */
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: ImageView
    // listeners
    private val mCallback1: View.OnClickListener?
    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * Five slots, views 0 to 3 and the list at 4; with no include or id table, every view is found
     * by its layout tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * Runs after mDirtyFlags is set to all ones above, so invalidateAll's 0x40 replaces that
     * value; mCallback1 must exist before the first pass attaches it.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as ImageView
        mboundView3.tag = null
        this.recyclerSubway.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the full-rebind bit remains, and since that bit is
            // in every mask the next pass redoes every view.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * An unknown id returns false, so the caller knows nothing was set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (22 == variableId) {
            setViewModel(variable as SubwayViewModel?)
        } else if (12 == variableId) {
            setOnItemClick(variable as OnItemClickListener?)
        } else if (17 == variableId) {
            setPage(variable as SubwayFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SubwayViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x8 is in all three read masks, so a new view model re-registers city, list and
            // imageUrl on its own LiveData.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setOnItemClick(onItemClick: OnItemClickListener?) {
        this.mOnItemClick = onItemClick
        synchronized(this) {
            // 0x10 is only in the list mask 0x5a, so a new listener resubmits the list with it.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /** The page is read only when the city is tapped, so setting it rebinds no view. */
    override fun setPage(page: SubwayFragment?) {
        this.mPage = page
        synchronized(this) {
            // 0x20 & 0x5f is 0, so the requested pass changes nothing.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /** Slots of updateLiveDataRegistration: 0 city, 1 list, 2 imageUrl. */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Example: a new imageUrl value arrives as slot 2 and sets 0x4, which meets only the 0x4c
        // mask and reloads just the image.
        if (fieldId == 0 && localFieldId in 0..2) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during the pass set bits for a
            // later one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelCityGetValue: String? = null
        var viewModelListGetValue: List<SubwayBean>? = null
        var viewModelImageUrlGetValue: String? = null
        val viewModel = this.mViewModel
        val onItemClick = this.mOnItemClick

        // 0x5f covers every bit except the page's 0x20.
        if ((dirtyFlags and 0x5fL) != 0L) {
            // 0x49 = 0x40 | 0x8 | 0x1: a full rebind, a new view model or a city change.
            if ((dirtyFlags and 0x49L) != 0L) {
                // read viewModel.city
                val viewModelCity: MutableLiveData<String>? = viewModel?.city
                updateLiveDataRegistration(0, viewModelCity)
                viewModelCityGetValue = viewModelCity?.value
            }
            // 0x5a = 0x40 | 0x10 | 0x8 | 0x2: it includes the item listener because the list is
            // submitted together with it.
            if ((dirtyFlags and 0x5aL) != 0L) {
                // read viewModel.list
                val viewModelList: MutableLiveData<List<SubwayBean>>? = viewModel?.list
                updateLiveDataRegistration(1, viewModelList)
                viewModelListGetValue = viewModelList?.value
            }
            if ((dirtyFlags and 0x4cL) != 0L) {
                // read viewModel.imageUrl
                val viewModelImageUrl: MutableLiveData<String?>? = viewModel?.imageUrl
                updateLiveDataRegistration(2, viewModelImageUrl)
                viewModelImageUrlGetValue = viewModelImageUrl?.value
            }
        }
        // Attached only on a full rebind; mCallback1 itself never changes.
        if ((dirtyFlags and 0x40L) != 0L) {
            setClickListener(this.mboundView1, mCallback1)
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCityGetValue)
        }
        if ((dirtyFlags and 0x4cL) != 0L) {
            // The network map, with the empty-subway art until it is there (or when it fails).
            f.l(this.mboundView3, viewModelImageUrlGetValue,
                AppCompatResources.getDrawable(this.mboundView3.context, R.drawable.ic_empty_subway))
        }
        if ((dirtyFlags and 0x5aL) != 0L) {
            // A null view model or an unset list passes null to submitAdapterList.
            submitAdapterList(this.recyclerSubway, R.layout.item_subway, viewModelListGetValue, null, onItemClick, null)
        }
    }

    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId 1: the city row opens the city picker; its answer comes back in the page's
        // onActivityResult.
        val page: SubwayFragment? = this.mPage
        // Without a page the tap is ignored.
        if (page != null) {
            val intent = Intent(getOwnerContext(page), FragmentAttachActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.city.SelectCityFragment")
            intent.putExtras(bundle)
            // Request code 0 identifies this pick when the result returns.
            page.startActivityForResult(intent, 0, null)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
