/*
 * Binds one city-letter row. It shows the item's name in a TextView and colors that text with one
 * resource when the LiveData holding the current selection has a value equal to the item, and
 * black otherwise. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and refreshes just the views whose inputs
 * changed. The constructor calls invalidateAll, so the first pass writes both the text and the
 * color.
 */
package com.caldano.zscll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;

public class ItemLetterBindingImpl extends ItemLetterBinding {

    /**
     * Both are null: the layout includes no other layouts and has no id-only views, so mapBindings
     * fills its two slots from binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView letterView;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root RelativeLayout and index 1 is the letter TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the selection LiveData registered in setSelecting.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.letterView = (android.widget.TextView) bindings[1];
        this.letterView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field reports a change; slot 0 is the only slot and holds the
        // selection LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeSelecting((androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.CitySelect>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelecting(androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.CitySelect> Selecting, int fieldId) {
        // Marks only the selection bit, so the next pass recomputes the color but leaves the text
        // alone, because the text mask 0x6 excludes 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.data.bean.CitySelect Item) {
        // Bit 0x2 lies in both masks of executeBindings, so a new item refreshes both the name and
        // the color.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelecting(@Nullable androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.CitySelect> Selecting) {
        // Registers the LiveData in slot 0 so its value changes come back through onFieldChange;
        // it is paired with storing mSelecting so the observed object is the same one
        // executeBindings reads.
        updateLiveDataRegistration(0, Selecting);
        this.mSelecting = Selecting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by id to its typed setter; an unknown id returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setItem((com.caldano.zscll.data.bean.CitySelect) variable);
        }
        else if (20 == variableId) {
            setSelecting((androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.CitySelect>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is in both masks, so this bit alone forces a full
                // refresh.
                mDirtyFlags = 0x4L;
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
        // Takes and clears the flags under the lock, so a change flagged by another thread during
        // this pass stays set for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item
        com.caldano.zscll.data.bean.CitySelect item = mItem;
        // Selecting
        androidx.lifecycle.LiveData<com.caldano.zscll.data.bean.CitySelect> selecting = mSelecting;
        // Selecting.getValue().equals(Item)
        boolean selectingGetValueItemEqualsTrue = false;
        // Item.getName()
        java.lang.String itemGetName = null;

        // Computes the color input. Example: if the selection is null or holds null, the match
        // stays false and the text is black; if it holds a value equal to item, the select color
        // is used.
        if ((dirtyFlags & 0x7L) != 0) {

                if (selecting != null) {
                    // read Selecting.getValue()
                    com.caldano.zscll.data.bean.CitySelect selectingGetValue = null;


                    selectingGetValue = selecting.getValue();


                    if (selectingGetValue != null) {
                        // read Selecting.getValue().equals(item)
                        selectingGetValueItemEqualsTrue = selectingGetValue.equals(item);
                    }
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(selectingGetValueItemEqualsTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The name is read only for an item change or a full refresh; a null item gives null text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read Item.getName()
                    itemGetName = item.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letterView, itemGetName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.letterView.setTextColor(((selectingGetValueItemEqualsTrue) ? (getColorFromResource(letterView, R.color.text_city_select)) : (getColorFromResource(letterView, R.color.black))));
        }
    }
    /* flag mapping
        flag 0 (0x1L): selecting
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): selecting.getValue().equals(item) is false
        flag 4 (0x10L): selecting.getValue().equals(item) is true
    flag mapping end*/
}
