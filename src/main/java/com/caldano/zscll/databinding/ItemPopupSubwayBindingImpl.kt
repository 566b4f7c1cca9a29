/*
 * Binds a subway popup row whose root is a QMUIRoundLinearLayout. setItem and invalidateAll set
 * mDirtyFlags bits (0x1 item, 0x2 full refresh) and request a rebind. When either bit is set,
 * executeBindings clears them, loads the line_unlike drawable for the like button and sets the
 * first text view to null. executeBindings never reads mItem, so the item's value does not change
 * what is shown; setting it only schedules the same pass again.
 */
package com.caldano.zscll.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.caldano.zscll.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import subway.SubwayItem

class ItemPopupSubwayBindingImpl : ItemPopupSubwayBinding {
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: QMUIRoundLinearLayout

    @NonNull
    private val mboundView1: TextView

    @NonNull
    private val mboundView2: TextView

    @NonNull
    private val mboundView3: TextView

    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * bindings[5] comes from the id registered in sViewsWithIds. The base class receives slots 5
     * and 4, and slots 0 to 3 are kept in the mboundView fields below.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[5] as TextView,
        bindings[4] as ImageView
    ) {
        mboundView0 = bindings.get(0) as QMUIRoundLinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings.get(1) as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings.get(2) as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings.get(3) as TextView
        mboundView3.setTag(null)
        this.zhongshiPopupSubwayLikeBtn.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * This stays true from construction until the first executeBindings, because the flags start
     * at -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setItem(variable as SubwayItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(@Nullable Item: SubwayItem?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(8)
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
        var zhongshiPopupSubwayLikeBtnAndroidDrawableLineUnlikeMboundView0Androi: Drawable? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The drawable is fetched from the button's own context on every pass, whatever the
            // item holds.
            zhongshiPopupSubwayLikeBtnAndroidDrawableLineUnlikeMboundView0Androi = AppCompatResources.getDrawable(
                zhongshiPopupSubwayLikeBtn.context,
                R.drawable.line_unlike
            )
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or 0x4
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // mboundView1 is set to null on each pass, so this binding never gives it any text.
            TextViewBindingAdapter.setText(mboundView1, null)
            com.bumptech.glide.f.l(zhongshiPopupSubwayLikeBtn, zhongshiPopupSubwayLikeBtnAndroidDrawableLineUnlikeMboundView0Androi, null)
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // This registers the id for slot 5, the TextView passed first to the base constructor.
            sViewsWithIds.put(R.id.wenzi_fujin_zhandian_kong, 5)
        }
    }
}
