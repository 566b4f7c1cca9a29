/*
 * Binds one selectable dialog row from a DialogItem: the title text, a click listener, and a
 * background, stroke and text colour that follow the item's ObservableBoolean select status.
 * Setters for the listener and the item mark dirty bits and request a rebind. executeBindings
 * registers the item's select status as observed field 0, so later toggles arrive through
 * onFieldChange as bit 0x1 and recolour the row without a new item. Each group of view writes runs
 * only when one of the bits it depends on is set.
 */
package com.caldano.zscll.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.caldano.zscll.data.bean.DialogItem
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * Dirty bits are 0x1 for a select-status change, 0x2 for a new click listener, 0x4 for a new item
 * and 0x8 for a full rebind. 0xd covers the status, item and full rebind; 0xc covers only the item
 * and full rebind; 0xa covers the listener and full rebind.
 */
class ItemDialogBindingImpl : ItemDialogBinding {
    private val mboundView0: QMUIRoundLinearLayout
    private val mboundView1: TextView

    /**
     * Starts with every bit set; invalidateAll then narrows it to the full-rebind bit.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))

    /**
     * The 1 passed up reserves one observable slot, used for the item's select status.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1) {
        this.mboundView0 = bindings[0] as QMUIRoundLinearLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.tag = null

        setRootTag(root)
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
        // Variable id 14 sets the click listener and 8 the item; other ids return false.
        if (14 == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        }
        else if (8 == variableId) {
            setItem(variable as DialogItem?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnItemClickListener(ItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = ItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2.toLong()
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }
    override fun setItem(Item: DialogItem?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4.toLong()
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Slot 0 is the only registered observable, the item's select status.
                return onChangeItemSelectStatus(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeItemSelectStatus(ItemSelectStatus: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // Marking 0x1 and returning true leads to a pass that recomputes only the colours; the
            // title block, guarded by 0xc, is skipped.
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val title: String?
        var textColor = 0
        var bgColor: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var selectStatus: ObservableBoolean? = null
        val Item: DialogItem? = this.mItem
        if ((dirtyFlags and 0xdL) != 0L) {
            // On a status-only change the title stays null, but it is never written, because the
            // setText block also needs 0xc.
            title = if ((dirtyFlags and 0xcL) != 0L && Item != null) Item.title else null
            if (Item != null) {
                selectStatus = Item.selectStatus
            }
            // Registering on each pass moves observation to the current item's status; a null item
            // or status unregisters slot 0.
            this.updateRegistration(0, selectStatus)
            // A missing status counts as not selected.
            var selected = false
            if (selectStatus != null) {
                selected = selectStatus.get()
            }
            dirtyFlags = dirtyFlags or (if (selected) 160L else 80L)
            // Each state has a fixed fill and text colour; e.g. a selected row gets "#1AD442" with
            // white text.
            bgColor = if (selected) "#1AD442" else "#F2F2F2"
            textColor = if (selected) Color.WHITE else 0xFF666666.toInt()
        } else {
            title = null
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // fill colour of the rounded background
            val backgroundView: View = this.mboundView0
            if (bgColor != null) {
                // The cast requires the row's background to be a QMUIRoundButtonDrawable; any
                // other background throws ClassCastException.
                val background = backgroundView.background as QMUIRoundButtonDrawable
                background.setColor(ColorStateList.valueOf(Color.parseColor(bgColor)))
            }
            // stroke takes the same colour, keeping the current stroke width
            val strokeView: View = this.mboundView0
            if (bgColor != null) {
                val drawable = strokeView.background as QMUIRoundButtonDrawable
                val colors = ColorStateList.valueOf(Color.parseColor(bgColor))
                val strokeWidth = drawable.strokeWidth
                drawable.setStrokeData(strokeWidth, colors)
            }
            // Even with no item, selected is false, so the row still gets the unselected fill and
            // the 0xFF666666 text colour.
            this.mboundView1.setTextColor(textColor)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // A null listener clears any earlier listener from the row.
            this.mboundView0.setOnClickListener(this.mOnItemClickListener)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title)
        }
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * No views are looked up by id; both come from binding tags.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
