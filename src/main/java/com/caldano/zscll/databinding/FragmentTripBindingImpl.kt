/*
 * Binds the trip list screen. It shows or hides an empty-list label from the view model's trips
 * LiveData, and it opens a full-screen add-trip dialog when the image button is tapped. Setters
 * for the view model and page set dirty bits and request a rebind. executeBindings reads the bits,
 * registers the trips LiveData as observed field 0 and updates the label; onFieldChange turns
 * later list changes into bit 0x1. Clicks go through _internalCallbackOnClick, which builds the
 * dialog from the current page, and mDirtyFlags is always read and written under synchronized.
 */
package com.caldano.zscll.databinding

import android.app.Activity
import android.app.Dialog
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.base.CallbackDispatcher
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.data.helper.DialogClickListener
import com.caldano.zscll.data.helper.DialogClickListener2
import com.caldano.zscll.module.out.TripFragment
import com.caldano.zscll.module.out.TripViewModel
import callback.ClickCallback
import callback.ClickCallbackHandler

class FragmentTripBindingImpl : FragmentTripBinding, ClickCallbackHandler {
    private val mboundView0: ConstraintLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mCallback94: View.OnClickListener

    /**
     * Bits: 0x1 means the trips list changed, 0x2 a new view model, 0x4 a new page and 0x8 a full
     * rebind; -1 marks everything dirty until invalidateAll resets it.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * The 1 passed up reserves one observable slot, used for the trips LiveData; the toolbar and
     * RecyclerView at indices 3 and 4 come from sViewsWithIds.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1, bindings[3] as Toolbar, bindings[4] as RecyclerView) {
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null

        setRootTag(root)
        // listeners
        this.mCallback94 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8.toLong()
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
        // Variable id 24 sets the view model and 17 the page; other ids report false.
        if (24 == variableId) {
            setVm(variable as TripViewModel?)
        }
        else if (17 == variableId) {
            setPage(variable as TripFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: TripViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    override fun setPage(Page: TripFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4.toLong()
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Local field 0 is the trips LiveData registered in executeBindings; no other slot
                // exists, so anything else returns false.
                return onChangeVmList(`object` as LiveData<List<Trip>>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeVmList(VmList: LiveData<List<Trip>>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Marking bit 0x1 makes the next executeBindings recompute the label's visibility, and
            // returning true reports the change so a rebind is scheduled.
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val pagePage = this.mPage
        // With no page set the click does nothing, since the dialog needs the page's activity and
        // view lifecycle owner.
        if (pagePage != null) {
            val activity: Activity = pagePage.requireActivity()
            val viewLifecycleOwner: LifecycleOwner = pagePage.viewLifecycleOwner
            // onConfirm is only handed to the confirm button's listener; nothing here runs it.
            val onConfirm = CallbackDispatcher(pagePage, 11)
            val binding = DialogTripAddBinding.inflate(activity.layoutInflater).apply {
                // Giving the dialog binding the fragment view's lifecycle owner lets LiveData in
                // the dialog layout be observed while that view is alive.
                setLifecycleOwner(viewLifecycleOwner)
            }
            val dialog = Dialog(activity)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // full-screen dialog window
                val params = WindowManager.LayoutParams()
                // Copying the current attributes first keeps the window's other settings, so only
                // width and height change to fill the screen.
                params.copyFrom(window.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
            }
            // The cancel listener gets only the dialog; the confirm listener also gets the dialog
            // binding, the activity and onConfirm.
            binding.cancel.setOnClickListener(DialogClickListener(null, dialog, 0))
            binding.sure.setOnClickListener(DialogClickListener2(binding, activity, onConfirm, dialog, 0))
            dialog.create()
            dialog.show()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmListValueEmpty = false
        val vmVmList: LiveData<List<Trip>>? = this.mVm?.trips
        var vmListValueEmptyViewGONEViewVISIBLE = false

        // 0xb covers the list, view-model and full-rebind bits but not the page bit, which no
        // binding here reads.
        if ((dirtyFlags and 0xbL) != 0L) {

                // Registering again on each relevant pass moves observation to the current view
                // model's LiveData; a null view model unregisters the slot.
                this.updateLiveDataRegistration(0, vmVmList)

            val vmListValue: List<Trip>? = vmVmList?.value
            // A null list leaves the flag false; only a non-null, empty list makes it true.
            if (vmListValue != null) {
                vmListValueEmpty = vmListValue.isEmpty()
            }

            if (vmListValueEmpty) {
                vmListValueEmptyViewGONEViewVISIBLE = true
            }
        }
        // The click listener depends only on the full-rebind bit, so it is set after
        // invalidateAll.
        if ((dirtyFlags and 0x8.toLong()) != 0L) {
            setClickListener(this.mboundView1, this.mCallback94);
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            // E.g. an empty list passes true, while a list of two trips, or a LiveData with no
            // value yet, passes false.
            setVisible(this.mboundView2, vmListValueEmptyViewGONEViewVISIBLE);
        }
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.action_bar, 3)
            sViewsWithIds.put(R.id.recyclerView, 4)
        }
    }
}
