/*
 * Binds a CityPunch entity to a row layout by copying its city and time into two text views.
 * setItem stores the entity, sets a dirty bit and calls requestRebind; executeBindings reads and
 * clears the dirty word, then writes both views. The 64-bit mDirtyFlags word is shared by the
 * setters and the bind pass, and it is only read or written inside synchronized(this) blocks. The
 * constructor calls invalidateAll last, so the first pass writes both views even when no item has
 * been set.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemCityPunchDeepBindingImpl extends ItemCityPunchDeepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id item_all is looked up by id. mapBindings places it in slot 3 of
        // the bindings array, and the private constructor casts that slot to LinearLayout for the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_all, 3);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCityPunchDeepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: indices 0 to 2 hold the root and the two text views found through
        // their binding tags, and index 3 holds the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCityPunchDeepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone is enough. executeBindings
                // tests the 0x3 mask, so any bit in that mask rewrites both text views.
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
        // 8: id of the "item" variable
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.db.entity.CityPunch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.db.entity.CityPunch Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the base, so no observable field is registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock. A setItem that arrives during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        com.caldano.zscll.data.db.entity.CityPunch item = mItem;
        java.lang.String itemCity = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemCity and itemTime null. Both views are still written with
                // null rather than skipped, so a row rebound with null does not keep the previous
                // texts.
                if (item != null) {
                    // read item.time()
                    itemTime = item.time();
                    // read item.city
                    itemCity = item.getCity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 always shows the city and mboundView2 the time. Swapping these arguments
            // swaps what the row displays.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
