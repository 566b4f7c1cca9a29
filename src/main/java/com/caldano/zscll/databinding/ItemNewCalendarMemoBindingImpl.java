/*
 * Copies a CalendarMemoUi's content and date strings into the row's two text views. The
 * constructor finds the views through their binding tags and schedules a first full bind. setItem
 * and invalidateAll record what changed in a shared dirty-flag word under the object lock and ask
 * for a rebind. executeBindings later takes and clears that word and writes the text only when one
 * of the two known bits is set. No observable fields are watched, so a change inside the same item
 * object shows only after setItem or invalidateAll is called again.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewCalendarMemoBindingImpl extends ItemNewCalendarMemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bound view is found by its binding
        // tag.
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

    public ItemNewCalendarMemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: slot 0 is the root LinearLayout and
        // slots 1 and 2 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewCalendarMemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was only used to locate the view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so a later bind on the same view can reuse it.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills the views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the whole word rather than ORing into it; bit 0x2 alone
                // is enough to pass the 0x3 mask in executeBindings.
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
        // Only this id is taken; any other id returns false so the caller knows the variable is
        // not handled here.
        if (8 == variableId) {
            setItem((com.caldano.zscll.module.calendar.CalendarMemoUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.module.calendar.CalendarMemoUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so a set item never cancels a full rebind that is
            // already queued.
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
            // Taking and clearing the flags under the lock means a setItem that races with this
            // pass sets a fresh bit and queues another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemDateText = null;
        com.caldano.zscll.module.calendar.CalendarMemoUi item = mItem;
        java.lang.String itemContentText = null;

        // For example, after setItem the flags are 0x1 and 0x1 & 0x3 is 1, so the views are
        // updated; 0x2 from invalidateAll passes the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and null is what gets written to the
                // views.
                if (item != null) {
                    // read item.dateText
                    itemDateText = item.dateText;
                    // read item.contentText
                    itemContentText = item.contentText;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The content text goes to the first text view and the date to the second, in layout
            // order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
