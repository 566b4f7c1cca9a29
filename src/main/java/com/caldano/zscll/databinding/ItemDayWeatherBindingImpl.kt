/*
 * Binds one day's weather row from a DayWeather item: a today marker row, a relative day label, a
 * shortened date, a weather icon and text, and a low-to-high temperature range. setItem stores the
 * item, marks bit 0x1 and requests a rebind. When the item or full-rebind bit is set,
 * executeBindings derives every string from the item and writes all the views in one pass. The
 * relative label and the marker come from DateUtils.describeDateString and are only computed on
 * API 26 and above.
 */
package com.caldano.zscll.databinding

import android.graphics.Color
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.DayWeather
import app.util.DateUtils

class ItemDayWeatherBindingImpl : ItemDayWeatherBinding {
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: TextView
    private val mboundView6: TextView

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; executeBindings checks 0x3 to catch either
     * one.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    /**
     * The 0 passed up means no observable fields, so onFieldChange always returns false and only
     * setItem triggers rebinds.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0) {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as ImageView
        this.mboundView4.tag = null
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.tag = null
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.tag = null

        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2.toLong()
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
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setItem(variable as DayWeather?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(Item: DayWeather?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Item: DayWeather? = this.mItem
        var date: String? = null
        var weather: String? = null
        var dateText: String? = null
        var temperatures: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            var lowTemper: String? = null
            var highTemper: String? = null
            // A null item leaves every field null, and the views below are still written with
            // those values.
            if (Item != null) {
                lowTemper = Item.low_temperature
                date = Item.date
                highTemper = Item.high_temperature
                weather = Item.weather
            }
            // Concatenating nullable strings prints "null"; e.g. low "12" and high "20" give
            // "12℃-20℃", while a null item gives "null℃-null℃".
            val lowTemperText = lowTemper + "℃-"
            // Drops the first five characters of the date; a date shorter than five characters
            // makes substring throw.
            dateText = if (date != null) date.substring(5) else null
            temperatures = lowTemperText + highTemper + "℃"
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val sdkInt = Build.VERSION.SDK_INT
            // the marker row is only shown for today's entry
            if (sdkInt >= 26) {
                // A null date gives null, which never matches, so the row is hidden.
                if ((if (date != null) DateUtils.describeDateString(date) else null) == "今天") {
                    this.mboundView1.visibility = View.VISIBLE
                } else {
                    this.mboundView1.visibility = View.GONE
                }
            } else {
                // Below API 26 the marker row stays hidden whatever the date.
                this.mboundView1.visibility = View.GONE
            }
            if (sdkInt >= 26) {
                var describedDate: String? = null
                if (date != null) {
                    describedDate = DateUtils.describeDateString(date)
                }
                this.mboundView2.text = describedDate
                // The label is compared with the same word the marker row checks: a match gets the
                // app colour, anything else a fixed grey.
                if (describedDate == "今天") {
                    this.mboundView2.setTextColor(ContextCompat.getColor(this.mboundView2.context, R.color.app_color))
                } else {
                    this.mboundView2.setTextColor(Color.parseColor("#FF888888"))
                }
            } else {
                // Below API 26 the label is hidden and keeps whatever text it already had.
                this.mboundView2.visibility = View.GONE
            }
            // The date text, icon, weather text and temperature range are set on every item or
            // full rebind, on any API level.
            TextViewBindingAdapter.setText(this.mboundView3, dateText)
            DateUtils.setWeatherIcon(this.mboundView4, weather)
            TextViewBindingAdapter.setText(this.mboundView5, weather)
            TextViewBindingAdapter.setText(this.mboundView6, temperatures)
        }
    }
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * No views are looked up by id; all seven come from binding tags.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
