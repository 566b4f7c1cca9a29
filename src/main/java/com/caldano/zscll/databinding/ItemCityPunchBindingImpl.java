/*
 * Binds a CityPunch to a row with a QMUILinearLayout root and two TextViews, one for the city name
 * and one for the value of item.time(). It also passes the swipe wrapper, the item_all container
 * and the delete view to the superclass. setItem and invalidateAll set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings consumes the bits and refreshes both TextViews
 * when bit 0x1 or 0x2 is set.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemCityPunchBindingImpl extends ItemCityPunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.item_all, 4);
        sViewsWithIds.put(R.id.item_delete, 5);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // State rows
    private long mDirtyFlags = -1L;

    public ItemCityPunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: 0 to 2 for the root and the two TextViews, and 3 to 5 for the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCityPunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order itemAll, itemDelete, swipe, which is 4,
        // 5, 3 rather than ascending. Swapping them would make the casts throw, because the three
        // view types differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[5]
            , (com.billy.android.swipe.SmartSwipeWrapper) bindings[3]
            );
        // Only the views in slots 0 to 2 have their tags cleared; the id-mapped views keep their
        // tags.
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
                // This replaces the initial -1L with 0x2, so the first executeBindings refreshes
                // both texts.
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
        // Variable id 8 is the only one accepted, and a value that is not a CityPunch throws
        // ClassCastException.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a setItem made during the update from
            // being lost.
            mDirtyFlags = 0;
        }
        com.caldano.zscll.data.db.entity.CityPunch item = mItem;
        java.lang.String cityPunchTime = null;
        java.lang.String itemCity = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves both strings null, so both TextViews are cleared. time()
                    // is called only on a non-null item.
                    if (item != null) {
                        // read item.time()
                        cityPunchTime = item.time();
                        // read item.city
                        itemCity = item.getCity();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The city goes to the first TextView and the time() string to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cityPunchTime);
        }
    }
}
