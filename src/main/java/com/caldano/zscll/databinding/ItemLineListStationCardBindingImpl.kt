/*
 * Binds a station card row to a StationCardItem and a HomeEventListener. executeBindings shows the
 * station name and, on a full refresh, wires the title row to one ClickCallback; a tap then opens
 * a station search result in the hosting fragment. mDirtyFlags uses 0x1 for the listener, 0x2 for
 * the item and 0x4 for a full refresh. The tap handler reads mItem and mClickListener at click
 * time and builds a BusSearchItem from the trimmed station name and a city code, or shows a toast
 * instead when the name is blank.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.caldano.zscll.R
import com.caldano.zscll.module.home.HomeEventListener
import com.caldano.zscll.module.home.LineFollowListener
import com.caldano.zscll.module.home.ToastUtil
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import kotlinx.coroutines.launch
import subway.StationCardItem

class ItemLineListStationCardBindingImpl : ItemLineListStationCardBinding, ClickCallbackHandler {
    private var mDirtyFlags: Long = -0x1

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Ids 3, 4 and 5 belong to views with ids but no expressions. They fill those slots of the
         * 6-slot bindings array and are only passed to the base constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tubiao_guanzhu_zhandian_busstop_iv, 3)
            sViewsWithIds.put(R.id.fengexian_guanzhu_zhandian_view, 4)
            sViewsWithIds.put(R.id.liebiao_guanzhu_zhandian_xianlu_rv, 5)
        }
    }

    @Nullable
    private val mClickCallback34: View.OnClickListener

    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root, 6, sIncludes, sViewsWithIds
        )
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[4] as View,
        bindings[1] as LinearLayout,
        bindings[0] as CardView,
        bindings[5] as RecyclerView,
        bindings[3] as ImageView,
        bindings[2] as TextView
    ) {
        this.hangGuanzhuZhandianBiaotiLl.setTag(null)
        this.kapianGuanzhuZhandianCv.setTag(null)
        this.wenziGuanzhuZhandianMingchengTv.setTag(null)
        setRootTag(root)
        // listeners
        mClickCallback34 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (3 == variableId) {
            setClickListener(variable as HomeEventListener?)
        } else if (8 == variableId) {
            setItem(variable as StationCardItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(@Nullable Item: StationCardItem?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setClickListener(@Nullable ClickListener: HomeEventListener?) {
        this.mClickListener = ClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        @Nullable dataBindingComponent: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var Itemstation: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Item: StationCardItem? = mItem
        // 0x6 means the item changed or a full refresh is pending. A null item leaves Itemstation
        // null, so the name text is set to null.
        if (dirtyFlags and 0x6L != 0L) {
            if (Item != null) {
                Itemstation = Item.station
            }
        }
        // A new listener (0x1) triggers no view update, because the callback reads mClickListener
        // only when tapped.
        if (dirtyFlags and 0x4L != 0L) {
            com.garvevia.base.util.setClickListener(this.hangGuanzhuZhandianBiaotiLl, mClickCallback34)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(wenziGuanzhuZhandianMingchengTv, Itemstation)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, @Nullable callbackArg_0: View?) {
        // localize variables for thread safety
        // item
        var Item: StationCardItem? = mItem
        // clickListener
        var clickListener: HomeEventListener? = mClickListener
        // clickListener != null
        val clickListenerJavaLangObjectNull = clickListener != null
        // Without a listener nothing happens. With one, it must be a LineFollowListener and the
        // item must be set, or the cast or Item!! throws.
        if (clickListenerJavaLangObjectNull) {
            val stationCard = (clickListener as LineFollowListener).fragment
            val stationKeyword = Item!!.station.trim()
            // A station name that is blank after trimming yields null, which leads to the toast
            // below.
            val resolvedBusStation = if (stationKeyword.isBlank()) null else {
                // The city code comes from the first line's collectLine. No lines, a null code or
                // a blank code all fall back to resolveCityCode with an empty string.
                val cityCode = Item.lines.firstOrNull()?.collectLine?.cityCode.orEmpty().ifBlank {
                    stationCard.resolveCityCode("")
                }
                BusSearchItem(
                    type = BusSearchItemType.STATION,
                    title = stationKeyword,
                    subtitle = "站点实时公交",
                    stationName = stationKeyword,
                    cityCode = cityCode,
                    isLiked = true,
                )
            }
            if (resolvedBusStation == null) {
                ToastUtil.showToast(stationCard.requireContext(), "站点信息不完整，暂时无法打开详情")
            } else {
                // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed; reading viewLifecycleOwner requires that view to
                // exist.
                stationCard.viewLifecycleOwner.lifecycleScope.launch {
                    stationCard.openSearchItem(resolvedBusStation)
                }
            }
        }
    }

}
