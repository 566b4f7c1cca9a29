/*
 * Binds a subway row from a SubwayBean: the line goes to the first text view and the two ends of
 * the site string to the next two. setItem sets bit 0x1 and invalidateAll bit 0x2; executeBindings
 * updates the views when either is set. With no observable fields, onFieldChange always returns
 * false.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.caldano.zscll.data.bean.SubwayBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class ItemSubwayBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemSubwayBinding(component, view, 0) {

    /**
     * All bits set until the first bind, so hasPendingBindings starts true.
     */
    private var mDirtyFlags: Long = -1

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        if (8 == variableId) {
            setItem(variable as SubwayBean?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: SubwayBean?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are read and cleared under the lock, so setters called during binding trigger a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var itemLine: String? = null
        var itemSite: String? = null

        if (dirtyFlags and 0x3L != 0L) {

            if (item != null) {
                itemSite = item.site
                itemLine = item.line
            }
        }
        if (dirtyFlags and 0x3L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, itemLine)

            // The site reads "start\u2192end"; each end goes to its own view
            if (itemSite != null) {
                // Example: site "A→B" splits into ["A", "B"] and this view shows "A"; a site
                // without the arrow gives a one-element list, so the whole string appears here.
                mboundView2.setText(itemSite.split("\u2192")[0])
            }

            // When the site is null, this view and the one above keep whatever text they had
            // before.
            if (itemSite != null) {
                // Passes the split list and index 1 to a_2.h and sets the result as text.
                mboundView3.setText(androidx.activity.a_2.h(itemSite.split("\u2192"), 1) as CharSequence?)
            }
        }
    }

    private lateinit var mboundView0: QMUIRoundLinearLayout
    private lateinit var mboundView1: TextView
    private lateinit var mboundView2: TextView
    private lateinit var mboundView3: TextView

    /**
     * mapBindings locates the layout's 4 views and returns them in the os array.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            4,
            sIncludes,
            sViewsWithIds
        )
    )

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        init {
            sIncludes = null
        }

        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        // Each view is taken from os by index and its layout tag cleared; setRootTag and
        // invalidateAll then attach this binding and schedule the first bind.
        mboundView0 = os[0] as QMUIRoundLinearLayout
        mboundView0.setTag(null as Any?)
        mboundView1 = os[1] as TextView
        mboundView1.setTag(null as Any?)
        mboundView2 = os[2] as TextView
        mboundView2.setTag(null as Any?)
        mboundView3 = os[3] as TextView
        mboundView3.setTag(null as Any?)
        setRootTag(view)
        invalidateAll()
    }
}
