/*
 * Binds one schedule row: setItem and setSelectedItem only record dirty bits, and executeBindings
 * later turns those bits into view updates. Bit 0x1 marks the selected-item LiveData, 0x2 the item
 * and 0x4 a full invalidation. Text, status icon and progress are refreshed only for 0x2 or 0x4,
 * while the delete view's visibility is rechecked for any of the three. The selected LiveData is
 * observed as local field 0, so its changes come back through onFieldChange.
 */
package com.caldano.zscll.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.garvevia.base.util.setVisible
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Schedule
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Declares 1 observable local field and hands the mapped views to the base class by index: 0 is
 * the row root, 1 the status image, 2 content, 3 notice, 4 time, 5 progress bar, 6 delete.
 */
class ItemScheduleDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemScheduleDetailBinding(
    component,
    view,
    1,
    os[2] as TextView,
    os[6] as QMUIRelativeLayout,
    os[0] as QMUIConstraintLayout,
    os[3] as TextView,
    os[5] as ProgressBar,
    os[4] as TextView
) {

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind.
     */
    private var mDirtyFlags: Long = -1

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                // Local field 0 is the LiveData registered in setSelectedItem.
                onChangeSelectedItem(
                    `object` as LiveData<Schedule>?,
                    fieldId
                )
            }

            else -> false
        }
    }

    private fun onChangeSelectedItem(data: LiveData<Schedule>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Marks only the selected-item bit; returning true tells the framework a
                    // rebind is needed.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }

            else -> false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, since bit 0x4 alone already passes every check
            // in executeBindings.
            mDirtyFlags = 0x4L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Ids 8 and 19 are the same ids raised by notifyPropertyChanged in the setters below.
            8 -> {
                setItem(variable as Schedule?)
            }

            19 -> {
                setSelectedItem(variable as LiveData<Schedule>?)
            }

            else -> {
                return false
            }
        }
        return true
    }

    override fun setItem(item: Schedule?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setSelectedItem(selectedItem: LiveData<Schedule>?) {
        // Registering under local field 0 makes later LiveData emissions call onFieldChange.
        updateLiveDataRegistration(0, selectedItem)
        mSelectedItem = selectedItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so any change made during this pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var drawableItem: Drawable? = null
        val itemContent: String?
        val itemNotice: String?
        val itemNow: String?
        val itemFinish: Boolean
        // Example: a pass triggered only by setSelectedItem has flags 0x1, which skips this block
        // and leaves the row's text untouched.
        if (dirtyFlags and 0x6L != 0L) {
            if (item != null) {
                itemContent = item.content
                itemNotice = item.notice
                itemNow = item.getNow()
                itemFinish = item.finish
            } else {
                itemContent = null
                itemNotice = null
                itemNow = null
                itemFinish = false
            }
            if (dirtyFlags and 0x6L != 0L) {
                dirtyFlags = if (itemFinish) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            drawableItem = if (itemFinish) {
                AppCompatResources.getDrawable(
                    item1.getContext(),
                    R.drawable.schedule_status_true
                )
            } else {
                AppCompatResources.getDrawable(item1.getContext(), R.drawable.schedule_status_false)
            }
        } else {
            itemContent = null
            itemNotice = null
            itemNow = null
            itemFinish = false
        }
        val selectedItem = mSelectedItem
        var safeUnboxselectedItemIsDeleting = false
        if ((dirtyFlags and 0x7L) != 0L) {
            // Delete is visible only while this item is the selected one
            val selectedItemValue = selectedItem?.value
            // Uses equals, so the row counts as selected when the LiveData holds an equal
            // Schedule, not only the same instance.
            safeUnboxselectedItemIsDeleting = selectedItemValue != null && selectedItemValue == item
        }

        if (dirtyFlags and 0x6L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.content,
                itemContent
            )
            com.bumptech.glide.f.l(item1, drawableItem, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.notice,
                itemNotice
            )
            // Progress is the elapsed share of the total time, in percent
            val progressBar = this.progressBar
            // Example: timeAll 600 and timeRemaining 150 give 450 * 100 / 600 = 75; a remaining
            // time above the total clamps to 0, and a total of 0 or less skips the division and
            // shows 0.
            if (item != null && item.timeAll > 0L) {
                progressBar.setProgress(
                    ((item.timeAll - item.timeRemaining).coerceAtLeast(0L) * 100 / item.timeAll)
                        .toInt()
                        .coerceIn(0, 100)
                )
            } else {
                progressBar.setProgress(0)
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemNow)
        }
        // Runs on a selected-item change alone, so only the delete visibility is refreshed then.
        if (dirtyFlags and 0x7L != 0L) {
            setVisible(
                this.delete,
                safeUnboxselectedItemIsDeleting
            )
        }
    }

    private val item1: ImageView

    /**
     * mapBindings finds the 7 views of the layout and returns them in the os array the primary
     * constructor reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            sIncludes,
            sViewsWithIds
        )
    )

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        init {
            sIncludes = null
        }

        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        // Clears the tags mapBindings used to locate the views; setRootTag then links the root to
        // this binding and invalidateAll schedules the first full bind.
        content.setTag(null as Any?)
        delete.setTag(null as Any?)
        item.setTag(null as Any?)
        item1 = os[1] as ImageView
        item1.setTag(null as Any?)
        notice.setTag(null as Any?)
        progressBar.setTag(null as Any?)
        time.setTag(null as Any?)
        setRootTag(view)
        invalidateAll()
    }
}
