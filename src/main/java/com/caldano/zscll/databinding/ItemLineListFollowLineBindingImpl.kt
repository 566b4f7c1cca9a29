/*
 * Binds one followed-line list row to a CollectLineItem and a HomeEventListener, and turns taps on
 * four of its views into navigation, a reminder dialog or an unfollow. Setters record which input
 * changed in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh) and request a rebind.
 * executeBindings snapshots and clears those bits, copies item strings into the TextViews and, on
 * a full refresh, attaches the four ClickCallback instances. Taps arrive in
 * _internalCallbackOnClick, which reads mItem and mClickListener at that moment and branches on
 * the callback number; every branch casts the listener to LineFollowListener to reach the
 * fragment.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.caldano.zscll.R
import com.caldano.zscll.module.home.HomeCallbackLambda
import com.caldano.zscll.module.home.HomeEventListener
import com.caldano.zscll.module.home.LineFollowListener
import com.caldano.zscll.module.home.LineListFragment
import com.caldano.zscll.util.dialog.CommonBindDialog
import app.di.SwitchFunction1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subway.CollectLineItem

class ItemLineListFollowLineBindingImpl : ItemLineListFollowLineBinding, ClickCallbackHandler {
    private var mDirtyFlags: Long = -0x1

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * These are views that have ids but no binding expressions. The value 8 is the slot that
         * mapBindings fills for this view, and the constructor reads it back as bindings[8].
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.wenzi_guanzhu_xianlu_tixing_tv, 8)
        }
    }

    @Nullable
    private val mClickCallback89: View.OnClickListener

    @Nullable
    private val mClickCallback87: View.OnClickListener

    @Nullable
    private val mClickCallback88: View.OnClickListener

    @Nullable
    private val mClickCallback90: View.OnClickListener

    /**
     * mapBindings walks the root and fills 9 slots, and the private constructor casts each slot to
     * the view type the base constructor takes.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root, 9, sIncludes, sViewsWithIds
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
        bindings[4] as LinearLayout,
        bindings[7] as ImageView,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[5] as TextView,
        bindings[2] as TextView,
        bindings[8] as TextView,
        bindings[6] as TextView,
        bindings[0] as LinearLayout
    ) {
        this.anniuGuanzhuXianluTixingLl.setTag(null)
        this.anniuGuanzhuXianluUnlikeBtn.setTag(null)
        this.wenziGuanzhuXianluFangxiangTv.setTag(null)
        this.wenziGuanzhuXianluNameTv.setTag(null)
        this.wenziGuanzhuXianluShishiTv.setTag(null)
        this.wenziGuanzhuXianluStationTv.setTag(null)
        this.wenziGuanzhuXianluXiacheTv.setTag(null)
        this.zhongshiGuanzhuXianluRootLl.setTag(null)
        setRootTag(root)
        // listeners
        mClickCallback89 = ClickCallback(this, 3)
        mClickCallback87 = ClickCallback(this, 1)
        mClickCallback88 = ClickCallback(this, 2)
        mClickCallback90 = ClickCallback(this, 4)
        // Setting the full-refresh bit makes the first executeBindings attach the listeners and
        // fill the texts.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x4 by itself triggers every binding block in
            // executeBindings.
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
        if (8 == variableId) {
            setItem(variable as CollectLineItem?)
        } else if (3 == variableId) {
            setClickListener(variable as HomeEventListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(@Nullable Item: CollectLineItem?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setClickListener(@Nullable ClickListener: HomeEventListener?) {
        this.mClickListener = ClickListener
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new listener only changes what later
            // taps read from mClickListener; the views keep the same callbacks.
            mDirtyFlags = mDirtyFlags or 0x2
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
        var Item: CollectLineItem?
        var dirtyFlags: Long = 0
        var wenziGuanzhuXianluShishiTvstation: String? = null
        var wenziGuanzhuXianluNameTvfangxiang: String? = null
        var wenziGuanzhuXianluFangxiangTvname: String? = null
        var wenziGuanzhuXianluStationTvxiacheunit: String? = null
        var wenziGuanzhuXianluXiacheTvshishi: String? = null
        // The flags are read and cleared under the lock, so a setter racing with this pass sets
        // bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        Item = mItem
        // 0x5 means the item changed or a full refresh is pending. Each local receives the
        // property assigned here, which is not always the one its name suggests; for example, the
        // view ending in NameTv gets Item.direction and the one ending in StationTv gets
        // Item.name. With a null item, all locals stay null.
        if (dirtyFlags and 0x5L != 0L) {
            if (Item != null) {
                wenziGuanzhuXianluShishiTvstation = Item.realtime
                wenziGuanzhuXianluNameTvfangxiang = Item.direction
                wenziGuanzhuXianluFangxiangTvname = Item.station
                wenziGuanzhuXianluStationTvxiacheunit = Item.name
                wenziGuanzhuXianluXiacheTvshishi = Item.xiache
            }
        }
        // Listeners are attached only on a full refresh, which the constructor always requests, so
        // they are set once per invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            com.garvevia.base.util.setClickListener(this.anniuGuanzhuXianluTixingLl, mClickCallback89)
            com.garvevia.base.util.setClickListener(this.anniuGuanzhuXianluUnlikeBtn, mClickCallback90)
            com.garvevia.base.util.setClickListener(this.wenziGuanzhuXianluNameTv, mClickCallback87)
            com.garvevia.base.util.setClickListener(this.wenziGuanzhuXianluStationTv, mClickCallback88)
        }
        // When the item is null, every setText receives null, which leaves the TextViews empty
        // instead of keeping earlier text.
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(wenziGuanzhuXianluFangxiangTv, wenziGuanzhuXianluFangxiangTvname)
            TextViewBindingAdapter.setText(wenziGuanzhuXianluNameTv, wenziGuanzhuXianluNameTvfangxiang)
            TextViewBindingAdapter.setText(wenziGuanzhuXianluShishiTv, wenziGuanzhuXianluShishiTvstation)
            TextViewBindingAdapter.setText(wenziGuanzhuXianluStationTv, wenziGuanzhuXianluStationTvxiacheunit)
            TextViewBindingAdapter.setText(wenziGuanzhuXianluXiacheTv, wenziGuanzhuXianluXiacheTvshishi)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, @Nullable callbackArg_0: View?) {
        // localize variables for thread safety
        // clickListener
        val clickListener: HomeEventListener? = this.mClickListener
        // item
        val Item: CollectLineItem? = mItem
        // Item!! and the cast to LineFollowListener throw if the row has no item or if the
        // listener is some other HomeEventListener type.
        if (sourceId == 3) {
            // reminder setting dialog
            if (clickListener != null) {
                val fragment = (clickListener as LineFollowListener).fragment
                val collectLine = Item!!.collectLine
                val onSave = SwitchFunction1(fragment, Item, 5)
                // This picks the label: stationName first, else collectLine.first, else a fixed
                // fallback string. For example, a blank stationName with first "X" gives "X".
                var stationName = collectLine.stationName
                if (stationName.isBlank()) {
                    stationName = collectLine.first
                }
                val displayName = if (stationName.isBlank()) "未知站点" else stationName
                val dialog = CommonBindDialog<ViewDataBinding>()
                dialog.cornerRadius = 10.0f
                dialog.alpha = 1.0f
                dialog.dimAmount = 0.2f
                dialog.widthRatio = 0.8f
                dialog.widthMode = 1
                dialog.cancelOnTouchOutside = true
                dialog.cancelable = true
                // The current time in milliseconds becomes the tag that show receives.
                dialog.dialogTag = System.currentTimeMillis().toString()
                dialog.layoutRes = R.layout.dialog_line_reminder_setting
                dialog.gravity = 17
                // These later assignments override the earlier ones, so dimAmount ends at 0.4
                // while widthRatio stays 0.8 and widthMode stays 1.
                dialog.widthRatio = 0.8f
                dialog.widthMode = 1
                dialog.dimAmount = 0.4f
                // onBind receives the line, the chosen label, the fragment and the onSave callback
                // built from the fragment and the item.
                dialog.onBind = HomeCallbackLambda(collectLine, displayName, fragment, onSave, 1)
                // show only when not already visible
                val shownDialog = dialog.dialog
                if (shownDialog == null || !shownDialog.isShowing) {
                    // Any exception from show is caught here and not rethrown, so a failed show
                    // leaves the tap with no visible effect.
                    runCatching {
                        dialog.show(fragment.childFragmentManager, dialog.dialogTag)
                    }.onFailure { it.toString() }
                }
            }
        } else {
            if (sourceId == 1) {
                if (clickListener != null) {
                    val fragment = (clickListener as LineFollowListener).fragment
                    LineListFragment.openLineDetail(fragment, Item!!)
                }
            } else {
                // Tapping the station text opens the same line detail as tapping the name text.
                if (sourceId == 2) {
                    if (clickListener != null) {
                        LineListFragment.openLineDetail((clickListener as LineFollowListener).fragment, Item!!)
                    }
                } else {
                    if (sourceId == 4) {
                        // unfollow line
                        if (clickListener != null) {
                            val model = (clickListener as LineFollowListener).fragment.viewModel
                            val collectLine = Item!!.collectLine
                            // toggleFavorite runs with false on the IO dispatcher in the view
                            // model's scope, so the work belongs to the view model rather than to
                            // this row and stays off the main thread.
                            model.viewModelScope.launch(Dispatchers.IO) {
                                model.toggleFavorite(collectLine, false)
                            }
                        }
                    }
                }
            }
        }
    }

}
