/*
 * Binds the punch screen: the view model's latestPunchCity list is pushed into the RecyclerView,
 * and three views get click callbacks that act on a PunchFragment. The setters and the single
 * LiveData change handler OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and refreshes only what they select. The map view, bottom bar
 * and RecyclerView go to the FragmentPunchBinding superclass, while the remaining views are kept
 * here as private fields.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.submitAdapterList
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.module.punch.PunchFragment
import com.caldano.zscll.module.punch.PunchViewModel
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * Slots 5 and 6 are filled through sViewsWithIds (map_view, bottom), and slot 3 is filled through
 * its binding tag.
 */
class FragmentPunchBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: android.view.View,
                                                   indices: kotlin.Array<Any?>)
    : FragmentPunchBinding(bindingComponent, root, 1, indices[6] as QMUIRoundLinearLayout, indices[5] as com.amap.api.maps.MapView, indices[3] as androidx.recyclerview.widget.RecyclerView), ClickCallbackHandler {
    /**
     * Bits: 0x1 latestPunchCity, 0x2 vm, 0x4 page, 0x8 onItemClick, 0x10 full refresh. All bits
     * start set until init's invalidateAll narrows them to 0x10.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView4: QMUIButton

    /**
     * Callback ids: 1 (mCallback55) is back on mboundView1, 2 (mCallback56) opens the list screen
     * from mboundView2, and 3 (mCallback57) belongs to mboundView4.
     */
    private val mCallback56: View.OnClickListener?
    private val mCallback57: View.OnClickListener?
    private val mCallback55: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: android.view.View) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = indices[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView1 = indices[1] as ImageView
        this.mboundView1.tag = null
        this.mboundView2 = indices[2] as TextView
        this.mboundView2.tag = null
        this.mboundView4 = indices[4] as QMUIButton
        this.mboundView4.tag = null
        // Slot 3 is held by the superclass as recyclerView, so its tag is cleared through that
        // field.
        this.recyclerView.tag = null
        setRootTag(root)
        // listeners
        mCallback56 = ClickCallback(this, 2)
        mCallback57 = ClickCallback(this, 3)
        mCallback55 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10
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
     * Variable ids 24, 17 and 12 map to vm, page and onItemClick; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setVm(variable as PunchViewModel?)
        } else if (17 == variableId) {
            setPage(variable as PunchFragment?)
        } else if (12 == variableId) {
            setOnItemClick(variable as OnItemClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: PunchViewModel?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setPage(Page: PunchFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is in the list mask, so a new listener resubmits the current list together with it.
     */
    override fun setOnItemClick(OnItemClick: OnItemClickListener?) {
        this.mOnItemClick = OnItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mVm = this.mVm
        val mOnItemClick = this.mOnItemClick
        // 0x1b is 0x10, 0x8, 0x2 and 0x1 combined, which is everything but page. Example:
        // setOnItemClick leaves 0x8, so listFlags is 0x8 and the list is re-read and submitted
        // again. setPage alone (0x4) gives 0, and nothing is refreshed.
        val listFlags = dirtyFlags and 0x1bL
        var vmLatestPunchListGetValue: List<CityPunch>? = null
        if (listFlags != 0L) {
            val mVmLatestPunchList = mVm?.latestPunchCity
            // A null vm unregisters index 0, and the list submitted below is then null.
            updateLiveDataRegistration(0, mVmLatestPunchList)
            vmLatestPunchListGetValue = mVmLatestPunchList?.value
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            setClickListener(this.mboundView1, mCallback55)
            setClickListener(this.mboundView2, mCallback56)
            setClickListener(this.mboundView4, mCallback57)
        }
        if (listFlags != 0L) {
            // Every item uses item_city_punch_deep and receives mOnItemClick; two of the arguments
            // are passed as null.
            submitAdapterList(recyclerView, R.layout.item_city_punch_deep, vmLatestPunchListGetValue, null, mOnItemClick, null)
        }
    }

    /**
     * Only index 0 (latestPunchCity) is ever registered, so any other localFieldId is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeVmLatestPunchList(`object` as LiveData<List<CityPunch>>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 is the whole-value change a LiveData reports. It sets 0x1 and returns true so that
     * a rebind is scheduled.
     */
    private fun onChangeVmLatestPunchList(vmLatestPunchList: LiveData<List<CityPunch>>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    val activity = page.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
            // Opens FragmentAttachActivity with the fully qualified PunchListFragment name stored
            // under fragmentClass. The fragment starts it for a result with request code 0.
            2 -> {
                val page = mPage
                if (page != null) {
                    val pageContext = getOwnerContext(page)
                    val intent = Intent(pageContext, FragmentAttachActivity::class.java)
                    val args = Bundle()
                    args.putSerializable("fragmentClass", "com.caldano.zscll.module.punch.PunchListFragment")
                    intent.putExtras(args)
                    page.startActivityForResult(intent, 0, null)
                }
            }
            3 -> {
                val page = mPage
                if (page != null) {
                    com.bumptech.glide.d.m(page, null)
                }
            }
        }
    }

    /**
     * Maps the map_view and bottom ids to slots 5 and 6 of the seven-slot array, which mapBindings
     * fills by id rather than by binding tag.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.map_view, 5)
            sViewsWithIds.put(R.id.bottom, 6)
        }
    }

}
