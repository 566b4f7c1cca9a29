/*
 * Fills one stop row of a line from a LineMap: the stop name, one of three type markers chosen by
 * the item's type, and an online icon driven by the item's busStatus LiveData. setItem,
 * invalidateAll and the busStatus callback each set a bit in mDirtyFlags. executeBindings then
 * refreshes only the views fed by those bits. The busStatus LiveData is re-registered on every
 * pass that touches it, so the observed object follows whichever item is currently set.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemLineDetailBindingImpl extends ItemLineDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // routestatus has an id but no expression, so it takes slot 6 after the six bound views.
        sViewsWithIds.put(R.id.routestatus, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView onlineIcon;
    @NonNull
    private final android.widget.TextView staNameText;
    @NonNull
    private final android.widget.TextView type0Label;
    @NonNull
    private final android.widget.TextView type1Label;
    @NonNull
    private final android.widget.ImageView type2Icon;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the online icon, 2 the name, 3 and 4 the type labels, 5
        // the type icon and 6 routestatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, holding the current item's busStatus LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onlineIcon = (android.widget.ImageView) bindings[1];
        this.onlineIcon.setTag(null);
        this.staNameText = (android.widget.TextView) bindings[2];
        this.staNameText.setTag(null);
        this.type0Label = (android.widget.TextView) bindings[3];
        this.type0Label.setTag(null);
        this.type1Label = (android.widget.TextView) bindings[4];
        this.type1Label.setTag(null);
        this.type2Icon = (android.widget.ImageView) bindings[5];
        this.type2Icon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBusStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBusStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemBusStatus, int fieldId) {
        // A busStatus change sets 0x1, which falls in mask 0xb but not in 0xa, so only the online
        // icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.bean.LineMap Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 map to the item and the listener; any other id returns false.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.bean.LineMap) variable);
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xb and 0xa, so it forces every view to refresh.
                mDirtyFlags = 0x8L;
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
        // Item.busStatus
        androidx.lifecycle.LiveData<java.lang.Boolean> itemBusStatus = null;
        // Item
        com.caldano.zscll.data.bean.LineMap item = mItem;
        // Item.type
        int itemType = 0;
        // Item.busStatus.getValue()
        java.lang.Boolean itemBusStatusGetValue = null;
        // Item.bus_staname
        java.lang.String itemBusStaname = null;
        // Item.type == 2
        boolean itemTypeEquals2 = false;
        // Item.type == 1
        boolean itemTypeEquals1 = false;
        // Item.type == 0
        boolean itemTypeEquals0 = false;
        // safeUnbox(Item.busStatus.getValue())
        boolean itemBusStatusSafeUnbox = false;

        // Mask 0xb covers a busStatus change, an item change and a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read Item.busStatus
                    itemBusStatus = item.getBusStatus();
                }
            // This runs even when item is null; a null LiveData clears slot 0, so a previous
            // item's busStatus stops feeding this row.
            updateLiveDataRegistration(0, itemBusStatus);


                // safeUnbox turns a missing or null value into false, so the icon's flag stays
                // false unless busStatus holds true.
                if (itemBusStatus != null) {
                    // read Item.busStatus.getValue()
                    itemBusStatusGetValue = itemBusStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.busStatus.getValue())
                itemBusStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemBusStatusGetValue);

            // The type and name depend only on the item, so a change to busStatus alone skips
            // them.
            if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read Item.type
                    itemType = item.getType();
                    // read Item.bus_staname
                    itemBusStaname = item.getBus_staname();
                }

                    // Example: type 1 gives the flags false, true, false, so only type1Label is
                    // flagged. Type 3 makes all three false. A null item leaves itemType at 0, so
                    // type0Label is flagged while the name is null.
                    itemTypeEquals2 = (itemType) == (2);
                    itemTypeEquals1 = (itemType) == (1);
                    itemTypeEquals0 = (itemType) == (0);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The unboxed busStatus value is the only input for the online icon.
            com.garvevia.base.util.ViewExtKt.setVisible(this.onlineIcon, itemBusStatusSafeUnbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staNameText, itemBusStaname);
            com.garvevia.base.util.ViewExtKt.setVisible(this.type0Label, itemTypeEquals0);
            com.garvevia.base.util.ViewExtKt.setVisible(this.type1Label, itemTypeEquals1);
            com.garvevia.base.util.ViewExtKt.setVisible(this.type2Icon, itemTypeEquals2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.busStatus
        flag 1 (0x2L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
