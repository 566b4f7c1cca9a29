/*
 * Fills the three TextViews of a car row with a Car's typeCar, num and type strings. setItem and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then snapshots and clears the bits; if bit 0x1 (new item) or 0x2 (full refresh)
 * is set, it copies the three strings into the views. The constructor ends with invalidateAll, so
 * a full bind is queued before any item arrives.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCarBindingImpl extends ItemCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // State rows
    private long mDirtyFlags = -1L;

    public ItemCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots hold the ConstraintLayout root at 0 and the three TextViews at 1 to 3,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties the root view to this binding, after every mapped view has had its tag
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial -1L with only 0x2, which is enough to pass the 0x3
                // mask in executeBindings and refresh every view.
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
        // Only id 8 is accepted. Other ids return false, and a value that is not a Car throws
        // ClassCastException.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.db.entity.Car) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.db.entity.Car Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable item property are notified before the rebind is requested.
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
            // Clearing inside the lock means a setItem made during the view updates raises a new
            // bit and causes another pass, rather than being wiped.
            mDirtyFlags = 0;
        }
        com.caldano.zscll.data.db.entity.Car item = mItem;
        java.lang.String itemTypeCar = null;
        java.lang.String itemType = null;
        java.lang.String itemNum = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves all three strings null, so the TextViews are blanked
                    // rather than keeping the previous row's text.
                    if (item != null) {
                        // read item.typeCar
                        itemTypeCar = item.getTypeCar();
                        // read item.type
                        itemType = item.getType();
                        // read item.num
                        itemNum = item.getNum();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the order: mboundView2 shows num and mboundView3 shows type, which is not the
            // order the getters are read in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTypeCar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemType);
        }
    }
}
