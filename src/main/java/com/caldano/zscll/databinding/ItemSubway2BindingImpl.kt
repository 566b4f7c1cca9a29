/*
 * Binds a subway row that has a like button. setItem stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings acts when either is set: it binds null text to the
 * first text view and the line_unlike drawable to the like button, reading nothing from the item.
 * No observable fields are registered, so onFieldChange has nothing to handle.
 */
package com.caldano.zscll.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.caldano.zscll.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import subway.SubwayItem

/**
 * Declares 0 observable local fields; os[4] is the like button handed to the base class.
 */
class ItemSubway2BindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemSubway2Binding(component, view, 0, os[4] as ImageView) {

    /**
     * All bits set until the first bind, so hasPendingBindings starts true.
     */
    private var mDirtyFlags: Long = -1

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough to pass every check in executeBindings.
            mDirtyFlags = 0x2L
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
        val variableSet: Boolean
        // Any id other than 8 is refused by returning false.
        if (8 == variableId) {
            setItem(variable as SubwayItem?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: SubwayItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false

    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copy and clear under the lock so setters called meanwhile schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var drawableSpread: Drawable? = null
        if (dirtyFlags and 0x3L != 0L) {

            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            drawableSpread =
                AppCompatResources.getDrawable(zhongshiNearbyStationLineLikeBtn.getContext(), R.drawable.line_unlike)

        }
        if (dirtyFlags and 0x3L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, null as String?)
            com.bumptech.glide.f.l(zhongshiNearbyStationLineLikeBtn, drawableSpread, null)
        }
    }

    /**
     * Indices 0 to 3 of the mapped views; index 4 goes to the base class.
     */
    private lateinit var mboundView0: QMUIRoundLinearLayout
    private var mboundView1: TextView
    private var mboundView2: TextView
    private var mboundView3: TextView

    /**
     * mapBindings locates 5 views and returns them in the array the primary constructor reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            5,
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
        this.mboundView0 = os[0] as QMUIRoundLinearLayout
        // Each view's layout tag is cleared once it is taken; setRootTag then links the root to
        // this binding and invalidateAll queues the first bind.
        mboundView0.setTag(null as Any?)
        this.mboundView1 = os[1] as TextView
        mboundView1.setTag(null as Any?)
        this.mboundView2 = os[2] as TextView
        mboundView2.setTag(null as Any?)
        this.mboundView3 = os[3] as TextView
        mboundView3.setTag(null as Any?)
        zhongshiNearbyStationLineLikeBtn.setTag(null as Any?)
        setRootTag(view)
        invalidateAll()
    }

}
