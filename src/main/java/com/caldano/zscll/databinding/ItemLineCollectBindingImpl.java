/*
 * Fills one saved-line row from a CollectLine: its number, and its first and last values, each
 * shown after a fixed text prefix. The item is not observable, so there are no field callbacks.
 * Only setItem and invalidateAll set bits in mDirtyFlags, and executeBindings writes all three
 * TextViews whenever any bit is set.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemLineCollectBindingImpl extends ItemLineCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // item_delete has an id but no binding expression, so it is placed at slot 4, after the
        // four bound views at 0 through 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_delete, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView numView;
    @NonNull
    private final android.widget.TextView startView;
    @NonNull
    private final android.widget.TextView endView;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLineCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the text views and 4 is the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLineCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because nothing here is observed.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.itemAll.setTag(null);
        this.numView = (android.widget.TextView) bindings[1];
        this.numView.setTag(null);
        this.startView = (android.widget.TextView) bindings[2];
        this.startView.setTag(null);
        this.endView = (android.widget.TextView) bindings[3];
        this.endView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    /**
     * With no observed slots, this callback never has work to do and reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.db.entity.CollectLine Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the item; 0x2 is the full-refresh bit set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable; any other id returns false.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.db.entity.CollectLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask covers, so the next pass
                // redraws every field.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change flagged during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item
        com.caldano.zscll.data.db.entity.CollectLine item = mItem;
        // Item.getLast()
        java.lang.String itemGetLast = null;
        // Item.getNum()
        java.lang.String itemGetNum = null;
        // Item.getFirst()
        java.lang.String itemGetFirst = null;
        // ("目的地 - ") + (Item.getLast())
        java.lang.String conStrItemGetLast = null;
        // ("起始点 - ") + (Item.getFirst())
        java.lang.String conStrItemGetFirst = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the three strings null. String concatenation then yields each
                // prefix followed by the literal text null, while the number view receives null.
                if (item != null) {
                    // read Item.getLast()
                    itemGetLast = item.getLast();
                    // read Item.getFirst()
                    itemGetFirst = item.getFirst();
                    // read Item.getNum()
                    itemGetNum = item.getNum();
                }


                // read ("目的地 - ") + (Item.getLast())
                conStrItemGetLast = ("目的地 - ") + (itemGetLast);
                // read ("起始点 - ") + (Item.getFirst())
                conStrItemGetFirst = ("起始点 - ") + (itemGetFirst);
        }
        // Uses the same mask as the computation above, so the three views are always written
        // together from values computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numView, itemGetNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startView, conStrItemGetFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endView, conStrItemGetLast);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
