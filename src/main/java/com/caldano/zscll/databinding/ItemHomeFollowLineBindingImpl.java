/*
 * Concrete binding for the followed-line row: it copies four strings from a HomeFollowLineUi into
 * the line, to, ETA and next-ETA text views. The two LinearLayouts and the ImageView are only
 * located and never written. setItem and invalidateAll set dirty bits 0x1 and 0x2 under the object
 * lock and request a rebind. executeBindings snapshots and clears those bits, reads each getter
 * once and pushes the results into the views. The constructor ends with invalidateAll, so the
 * first pass always runs.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import subway.HomeFollowLineUi;

public class ItemHomeFollowLineBindingImpl extends ItemHomeFollowLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by id and stored at slots 5, 6 and 7, while slots 0 to 4
        // hold the root and the four bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldano.zscll.R.id.zhongshi_follow_item_left_ll, 5);
        sViewsWithIds.put(com.caldano.zscll.R.id.zhongshi_follow_item_right_ll, 6);
        sViewsWithIds.put(com.caldano.zscll.R.id.zhongshi_follow_item_like_iv, 7);
    }

    public ItemHomeFollowLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeFollowLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: slot 3 is the ETA view, 1 the line
        // view, 4 next ETA, 2 the to view and 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Only the bound views carry lookup tags to clear, so the three views found by id are left
        // as they are.
        this.zhongshiFollowItemEtaTv.setTag(null);
        this.zhongshiFollowItemLineTv.setTag(null);
        this.zhongshiFollowItemNextTv.setTag(null);
        this.zhongshiFollowItemRoot.setTag(null);
        this.zhongshiFollowItemToTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((HomeFollowLineUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeFollowLineUi Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDisplayToText = null;
        subway.HomeFollowLineUi item = mItem;
        java.lang.String itemEtaText = null;
        java.lang.String itemDisplayLineName = null;
        java.lang.String itemNextEtaText = null;

        // Either bit in mask 0x3 forces a full pass: flags are 0x2 after construction and include
        // 0x1 after setItem, and both 0x2 & 0x3 and 0x1 & 0x3 are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and the views get null text.
                if (item != null) {
                    // read item.displayToText
                    itemDisplayToText = item.getDisplayToText();
                    // read item.etaText
                    itemEtaText = item.getEtaText();
                    // read item.displayLineName
                    itemDisplayLineName = item.getDisplayLineName();
                    // read item.nextEtaText
                    itemNextEtaText = item.getNextEtaText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiFollowItemEtaTv, itemEtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiFollowItemLineTv, itemDisplayLineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiFollowItemNextTv, itemNextEtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhongshiFollowItemToTv, itemDisplayToText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
