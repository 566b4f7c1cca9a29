/*
 * Renders a BusLineHistory item into the item_bus_line_history layout. The first TextView gets
 * bus_staname, and the second gets bus_stastan and bus_endstan joined by " - ". setItem sets dirty
 * bit 0x2 and invalidateAll sets 0x4, each followed by a rebind request. executeBindings swaps the
 * flags out under the object's lock and updates both texts when either bit is set. The click
 * listener is stored without reaching any view.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBusLineHistoryBindingImpl extends ItemBusLineHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBusLineHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings hands over the 3 views of the layout, with 0 as the LinearLayout root and 1
        // and 2 as the TextViews that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusLineHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view; invalidateAll then swaps the all-ones field
        // initializer for 0x4 and requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in the 0x6 mask of executeBindings, so both TextViews are filled even
                // before an item is given.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means work is pending, which holds from construction until
            // executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id besides 8 and 14 is rejected with false and leaves the binding as it was.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.bean.BusLineHistory) variable);
        }
        else if (14 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.bean.BusLineHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires the change for id 8, the id setVariable maps to setItem, ahead of the rebind
        // request.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Keeps the listener in its field only; no dirty bit or rebind follows.
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a setItem that arrives during
            // this pass leaves its bit for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldano.zscll.data.bean.BusLineHistory item = mItem;
        java.lang.String itemBusStastan = null;
        java.lang.String itemBusEndstan = null;
        java.lang.String itemBusStaname = null;
        java.lang.String itemBusStastanItemBusEndstan = null;

        // Entered for 0x2 from setItem or 0x4 from invalidateAll; a null item leaves all three
        // strings null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.bus_endstan
                    itemBusEndstan = item.getBus_endstan();
                    // read item.bus_stastan
                    itemBusStastan = item.getBus_stastan();
                    // read item.bus_staname
                    itemBusStaname = item.getBus_staname();
                }


                // read ((item.bus_stastan) + (" - ")) + (item.bus_endstan)
                itemBusStastanItemBusEndstan = ((itemBusStastan) + (" - ")) + (itemBusEndstan);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: stastan "A" and endstan "B" yield "A - B" in mboundView2, while a null item
            // yields "null - null" through Java concatenation and null in mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBusStaname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBusStastanItemBusEndstan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
