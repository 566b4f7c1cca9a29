/*
 * Binds a single ImageView layout to an Int drawable resource id. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings later clears those bits and
 * applies the resource to the root image view. Bit 0x1 marks a changed item and 0x2 a full
 * refresh; the flags start at -1, so every bit is set before the first pass.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class ItemImgBindingImpl : ItemImgBinding {
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: ImageView

    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            1,
            sIncludes,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0) {
        mboundView0 = bindings.get(0) as ImageView
        mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of OR-ing because 0x2 alone already makes executeBindings redo
            // every binding, so earlier pending bits need not survive.
            mDirtyFlags = 0x2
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

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        // 8 is the only variable id this layout accepts; any other id leaves the binding untouched
        // and returns false.
        if (8 == variableId) {
            setItem(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(@Nullable Item: Int?) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Item: Int? = mItem
        if (dirtyFlags and 0x3L != 0L) {
            // A null item leaves whatever image the view already shows, because nothing clears it.
            if (Item != null) {
                mboundView0.setImageResource(Item)
            }
        }
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }
}
