/*
 * Binds the weather fragment's layout to a NewWeatherViewModel and a NewWeatherFragment page. It
 * pushes four LiveData values (an icon resource and three texts) into views and routes two clicks
 * to the page. All pending work is held in the mDirtyFlags bit mask: LiveData change callbacks,
 * the two setters and invalidateAll set bits under a lock and request a rebind. executeBindings
 * takes and clears the mask in one step, then refreshes only the views whose bits are set,
 * re-registering each LiveData observer as it reads it. Click listeners are attached only on a
 * full invalidation, such as the one the constructor triggers.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.garvevia.base.util.setClickListener
import com.caldano.zscll.R
import com.caldano.zscll.module.weather.NewWeatherFragment
import com.caldano.zscll.module.weather.NewWeatherViewModel
import callback.ClickCallback
import callback.ClickCallbackHandler

class FragmentNewWeatherBindingImpl : FragmentNewWeatherBinding, ClickCallbackHandler {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // Ids listed here land in slots 7 to 12 of the array that mapBindings returns, after
            // slots 0 to 6, which the constructor also reads.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.mainWeatherInfo, 7)
                put(R.id.mainWeatherTextContainer, 8)
                put(R.id.temperatureRow, 9)
                put(R.id.weatherContentContainer, 10)
                put(R.id.weatherPullRefreshCompose, 11)
                put(R.id.native_ad_view, 12)
            }
        }
    }

    private val mCallback33: View.OnClickListener
    private val mCallback32: View.OnClickListener
    /**
     * Bit layout: 1 weatherIcon, 2 temperatureText, 4 rangeText, 8 humidityText, 16 page, 32
     * viewmodel, 64 full invalidation.
     */
    private var mDirtyFlags: Long

    /**
     * 13 is the slot count, covering indexes 0 through 12 of the array handed to the private
     * constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, FragmentNewWeatherBindingImpl.sIncludes, FragmentNewWeatherBindingImpl.sViewsWithIds))

    /**
     * The 4 given to super is the number of observed LiveData slots, matching registration ids 0
     * to 3 in executeBindings; os[0] is the root view, newWeatherRoot.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 4, os[2] as LinearLayout?, os[3] as TextView?, os[1] as TextView?, os[6] as ImageView?, os[7] as LinearLayout?, os[8] as LinearLayout?, os[12] as FrameLayout?, os[0] as LinearLayout?, os[4] as TextView?, os[9] as LinearLayout?, os[5] as TextView?, os[10] as LinearLayout?, os[11] as ComposeView?) {
        mDirtyFlags = -1L
        this.locationRow.setTag(null)
        this.locationWeatherText.setTag(null)
        this.mainSearchIcon.setTag(null)
        this.mainWeatherIcon.setTag(null)
        this.newWeatherRoot.setTag(null)
        this.nowTemperature.setTag(null)
        this.todayMaxAndMinTemperature.setTag(null)
        setRootTag(view)
        this.mCallback33 = ClickCallback(this, 2)
        this.mCallback32 = ClickCallback(this, 1)
        // This replaces the -1 set above with 64, and every mask in executeBindings includes 64,
        // so the first pass runs every branch.
        invalidateAll()
    }

    override fun executeBindings() {
        val mDirtyFlags: Long
        var viewmodelLocationAndWeatherTextGetValue: String? = null
        var viewmodelLocationAndWeatherText: MutableLiveData<String>? = null
        var viewmodelMainWeatherIconResGetValue: Int? = null
        var viewmodelMainWeatherIconRes: MutableLiveData<Int>? = null
        var viewmodelNowTemperatureGetValue: String? = null
        var viewmodelNowTemperature: MutableLiveData<String>? = null
        var viewmodelTodayMaxMinTemperatureGetValue: String? = null
        var viewmodelTodayMaxMinTemperature: MutableLiveData<String>? = null
        var viewmodel: NewWeatherViewModel?
        synchronized(this) {
            // Copying and clearing under the same lock the change callbacks use means a bit set
            // while binding is in progress is kept for the next pass rather than lost.
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        viewmodel = this.mViewmodel
        // 111 is 64|32|8|4|2|1, so this runs for any LiveData change, a new viewmodel or a full
        // invalidation; the page bit 16 is left out because no bound value reads the page.
        if (111L and mDirtyFlags != 0L) {
            // 97 is 64|32|1. For example, setViewmodel sets 32, so all four branches run, while a
            // weatherIcon change sets only 1, so only this branch and the icon update below run.
            if (97L and mDirtyFlags != 0L) {
                viewmodelMainWeatherIconRes = viewmodel?.weatherIcon
                // Re-registering on each pass moves slot 0's observer to the viewmodel's current
                // LiveData, so LiveData from a replaced viewmodel no longer marks bits.
                updateLiveDataRegistration(0, viewmodelMainWeatherIconRes)
                
                viewmodelMainWeatherIconResGetValue = viewmodelMainWeatherIconRes?.value
            }
            
            if (98L and mDirtyFlags != 0L) {
                viewmodelNowTemperature = viewmodel?.temperatureText
                updateLiveDataRegistration(1, viewmodelNowTemperature)
                
                viewmodelNowTemperatureGetValue = viewmodelNowTemperature?.value
            }
            
            if (100L and mDirtyFlags != 0L) {
                viewmodelTodayMaxMinTemperature = viewmodel?.rangeText
                updateLiveDataRegistration(2, viewmodelTodayMaxMinTemperature)
                
                viewmodelTodayMaxMinTemperatureGetValue = viewmodelTodayMaxMinTemperature?.value
            }
            
            if (104L and mDirtyFlags != 0L) {
                // The value comes from humidityText, under the local names given here, and ends up
                // in locationWeatherText.
                viewmodelLocationAndWeatherText = viewmodel?.humidityText
                updateLiveDataRegistration(3, viewmodelLocationAndWeatherText)
                
                viewmodelLocationAndWeatherTextGetValue = viewmodelLocationAndWeatherText?.value
            }
            
        }
        // Only invalidateAll sets bit 64. The callbacks read mPage when clicked, so a later
        // setPage does not need the listeners attached again.
        if (64L and mDirtyFlags != 0L) {
            setClickListener(this.locationRow, this.mCallback33)
            setClickListener(this.mainSearchIcon, this.mCallback32)
            
        }
        if (104L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.locationWeatherText, viewmodelLocationAndWeatherTextGetValue)
        }
        
        if (97L and mDirtyFlags != 0L) {
            // A null value, from a missing viewmodel or an unset LiveData, leaves the current
            // image in place.
            if (viewmodelMainWeatherIconResGetValue != null) {
                this.mainWeatherIcon.setImageResource(viewmodelMainWeatherIconResGetValue)
            }
        }
        
        if (98L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.nowTemperature, viewmodelNowTemperatureGetValue)
        }
        
        if (100L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.todayMaxAndMinTemperature, viewmodelTodayMaxMinTemperatureGetValue)
        }
        
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }

            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but because 64 is part of every mask, this single bit
            // is enough to refresh every view.
            this.mDirtyFlags = 64
        }

        requestRebind()

    }

    /**
     * i is the registration id passed to updateLiveDataRegistration, and i2 is the property id,
     * where 0 means the whole value changed; returning true lets the base class schedule a rebind.
     */
    public override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        var result: Boolean
        when (i) {
            0 -> result = onChangeViewmodelMainWeatherIconRes(o as MutableLiveData<Int>?, i2)
            1 -> result = onChangeViewmodelNowTemperature(o as MutableLiveData<String>?, i2)
            2 -> result = onChangeViewmodelTodayMaxMinTemperature(o as MutableLiveData<String>?, i2)
            3 -> result = onChangeViewmodelLocationAndWeatherText(o as MutableLiveData<String>?, i2)
            else -> result = false
        }
        return result

    }

    /**
     * Bit 8 is picked up by the 104 mask, which refreshes locationWeatherText.
     */
    private fun onChangeViewmodelLocationAndWeatherText(viewmodelLocationAndWeatherText: MutableLiveData<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }

            return true
        }
        return false

    }

    private fun onChangeViewmodelMainWeatherIconRes(viewmodelMainWeatherIconRes: MutableLiveData<Int>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }

            return true
        }
        return false

    }

    private fun onChangeViewmodelNowTemperature(viewmodelNowTemperature: MutableLiveData<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }

            return true
        }
        return false

    }

    private fun onChangeViewmodelTodayMaxMinTemperature(viewmodelTodayMaxMinTemperature: MutableLiveData<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
            }

            return true
        }
        return false

    }

    /**
     * Bit 16 is tested by no branch, so the rebind requested here changes no views; later clicks
     * still reach the new page because the callbacks read mPage.
     */
    public override fun setPage(page: NewWeatherFragment?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }

        notifyPropertyChanged(17)
        super.requestRebind()

    }

    public override fun setViewmodel(viewmodel: NewWeatherViewModel?) {
        this.mViewmodel = viewmodel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }

        notifyPropertyChanged(23)
        super.requestRebind()

    }

    /**
     * 17 is the page variable and 23 is the viewmodel; any other id returns false so the caller
     * knows it was not handled.
     */
    public override fun setVariable(i: Int, o: Any?): Boolean {
        var variableSet: Boolean = true
        if (17 == i) {
            setPage(o as NewWeatherFragment?)
        } else {
            if (23 == i) {
                setViewmodel(o as NewWeatherViewModel?)
            } else {
                variableSet = false
            }
        }
        return variableSet

    }

    /**
     * sourceId 1 comes from mainSearchIcon and 2 from locationRow, and both run the same page
     * action; when no page is set, the click does nothing.
     */
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                mPage?.requestLocationOrSelectCity()
            }
            2 -> {
                mPage?.requestLocationOrSelectCity()
            }
        }

    }
}
