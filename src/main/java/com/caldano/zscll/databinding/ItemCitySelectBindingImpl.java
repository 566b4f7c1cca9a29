/*
 * Binds a CitySelect bean to a row whose root is a ConstraintLayout. setItem stores the bean and
 * sets dirty bit 0x1. executeBindings writes the bean's name into one text view and switches the
 * other's visibility from the bean's position. mDirtyFlags, touched only inside synchronized(this)
 * blocks, carries pending work from the setters to the bind pass. The constructor's closing
 * invalidateAll guarantees one full pass before any item arrives.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCitySelectBindingImpl extends ItemCitySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here. All three slots of the bindings array come from binding
        // tags, so the base constructor takes no extra view arguments.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // Setting 0x2 falls inside the 0x3 mask that executeBindings tests, so the next
                // pass rewrites both views whether or not an item was set.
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
            setItem((com.caldano.zscll.data.bean.CitySelect) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than the item variable returns false and leaves mItem and the dirty
            // flags unchanged.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.bean.CitySelect Item) {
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
            // Reading and clearing the flags in one locked step keeps a concurrent setItem's bit
            // for the following pass.
            mDirtyFlags = 0;
        }
        int itemPosition = 0;
        java.lang.String itemName = null;
        com.caldano.zscll.data.bean.CitySelect item = mItem;
        // When item is null, itemPosition keeps its initial 0, so this flag ends up false and the
        // second text view is passed false.
        boolean viewVisibleItemPositionIsCitySelectCurrent = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getPosition()
                    itemPosition = item.getPosition();
                }


                // read item.getPosition() != 0
                viewVisibleItemPositionIsCitySelectCurrent = itemPosition != 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // setVisible receives true for any non-zero position, negatives included. For example,
            // position 3 or -1 gives true, and only 0 gives false.
            com.garvevia.base.util.ViewExtKt.setVisible(this.mboundView2, viewVisibleItemPositionIsCitySelectCurrent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
