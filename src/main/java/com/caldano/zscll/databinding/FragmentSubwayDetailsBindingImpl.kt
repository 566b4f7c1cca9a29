/*
 * Drives the subway detail views from the view model's three LiveData values and from the
 * direction flags the page sets. Each setter or LiveData change ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, touching only the views
 * whose mask overlaps them. The line name, the station pair, the direction label and the
 * reverse-running view each have their own mask, and every mask includes the full-rebind bit. A
 * tap on the direction view comes back through _internalCallbackOnClick and writes the view
 * model's sortOrder.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.module.subway.SubwayDetailsFragment
import com.caldano.zscll.module.subway.SubwayDetailsViewModel
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible

/**
 * Binds one subway line. Dirty bits: 0x1 viewModel.subwayDetail, 0x2 viewModel.startStation, 0x4
 * viewModel.endStation, 0x8 isDown, 0x10 isReverseRunning, 0x20 viewModel, 0x40 page, 0x80 full
 * rebind.
 */
open class FragmentSubwayDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSubwayDetailsBinding(bindingComponent, root, 3, bindings[5] as RecyclerView), ClickCallbackHandler {

    // views
    private val mboundView0: LinearLayout
    /**
     * Indices 1 to 4 of the mapped array hold the line name, the station pair, the direction label
     * and the reverse-running view, in the order executeBindings writes them.
     */
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    // listeners
    private val mCallback1: View.OnClickListener?
    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * mapBindings fills six slots: the tagged views at 0 to 4 and, through sViewsWithIds, the
     * RecyclerView at 5, which the primary constructor hands to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // Starts with the full-rebind bit, so the first pass sets every view and attaches the
        // click listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 is in every mask, so any other bits would add nothing
            // to a full pass.
            mDirtyFlags = 0x80L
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

    /** isDown and isReverseRunning have no variable id: the page sets them through their setters. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 22 and 17 are the ids that setViewModel and setPage notify; any other id returns false,
        // telling the caller the variable is not part of this layout.
        var variableSet = true
        if (22 == variableId) {
            setViewModel(variable as SubwayDetailsViewModel?)
        } else if (17 == variableId) {
            setPage(variable as SubwayDetailsFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setIsDown(isDown: Boolean?) {
        // Only bit 0x8 is set, so the next pass redoes the direction label and no other view.
        this.mIsDown = isDown
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        super.requestRebind()
    }

    override fun setIsReverseRunning(isReverseRunning: Boolean?) {
        this.mIsReverseRunning = isReverseRunning
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        super.requestRebind()
    }

    override fun setViewModel(viewModel: SubwayDetailsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        // Bit 0x20 is in both the line mask and the station mask, so both LiveData reads and their
        // registrations are redone against the new model.
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setPage(page: SubwayDetailsFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /** Slots of updateLiveDataRegistration: 0 subwayDetail, 1 startStation, 2 endStation. */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // fieldId 0 means the whole value changed; slot n becomes bit 1 shl n, so a change of
        // endStation in slot 2 sets 0x4. Returning true lets ViewDataBinding schedule the rebind.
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
            // Taking and clearing the bits under the lock means a change made during binding sets
            // new bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelSubwayDetailLine: String? = null
        var viewModelStartStationGetValue: String? = null
        var viewModelEndStationGetValue: String? = null
        val viewModel = this.mViewModel
        // safeUnbox turns a null flag into false.
        val isDown = ViewDataBinding.safeUnbox(this.mIsDown)
        val isReverseRunning = ViewDataBinding.safeUnbox(this.mIsReverseRunning)

        if ((dirtyFlags and 0xa7L) != 0L) {
            if ((dirtyFlags and 0xa1L) != 0L) {
                // read viewModel.subwayDetail.line
                val viewModelSubwayDetail: MutableLiveData<SubwayBean>? = viewModel?.subwayDetail
                // Registering the current LiveData in slot 0 replaces the previous one, so after a
                // model change only the new model's updates arrive; a null model or value leaves
                // the line null.
                updateLiveDataRegistration(0, viewModelSubwayDetail)
                viewModelSubwayDetailLine = viewModelSubwayDetail?.value?.line
            }
            if ((dirtyFlags and 0xa6L) != 0L) {
                // read viewModel.startStation and viewModel.endStation
                val viewModelStartStation: MutableLiveData<String>? = viewModel?.startStation
                updateLiveDataRegistration(1, viewModelStartStation)
                viewModelStartStationGetValue = viewModelStartStation?.value
                val viewModelEndStation: MutableLiveData<String>? = viewModel?.endStation
                updateLiveDataRegistration(2, viewModelEndStation)
                viewModelEndStationGetValue = viewModelEndStation?.value
            }
        }
        // mCallback1 never changes, so the listener is attached only on a full rebind.
        if ((dirtyFlags and 0x80L) != 0L) {
            setClickListener(this.mboundView3, mCallback1)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSubwayDetailLine)
        }
        if ((dirtyFlags and 0xa6L) != 0L) {
            // Both names go through a string template, so a missing value shows as the text null.
            TextViewBindingAdapter.setText(this.mboundView2, "$viewModelStartStationGetValue \u2192 $viewModelEndStationGetValue")
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            // isDown true gives 下行; false or null gives 上行.
            TextViewBindingAdapter.setText(this.mboundView3, if (isDown) "下行 \u21c4" else "上行 \u21c4")
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            // Runs on bit 0x10 or a full rebind; a null flag is passed as false.
            setVisible(this.mboundView4, isReverseRunning)
        }
    }

    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId 1: the direction button turns the line round (sort 0 <-> 1).
        val viewModel: SubwayDetailsViewModel? = this.mViewModel
        if (viewModel != null) {
            // Writes 0 when isDown is true and 1 otherwise; with no view model set, the click does
            // nothing.
            viewModel.sortOrder.value = if (ViewDataBinding.safeUnbox(this.mIsDown)) 0 else 1
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.recyclerView, 5)
        }
    }
}
