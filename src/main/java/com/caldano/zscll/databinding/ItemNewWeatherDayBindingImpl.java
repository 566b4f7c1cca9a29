/*
 * Fills a weather-day row from a NewWeatherDayUi: week text, date text, a weather icon and the
 * weather text. The constructor locates five views by binding tag and queues a full bind. setItem
 * and invalidateAll set bits in a shared dirty word under the object lock and request a rebind.
 * executeBindings consumes that word, reads the item's three getters once and pushes the values
 * into the views. Nothing inside the item is observed, so the row changes only when setItem or
 * invalidateAll is called.
 */
package com.caldano.zscll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DateUtils;

public class ItemNewWeatherDayBindingImpl extends ItemNewWeatherDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither includes nor id-only views are used; all five bound views are found by their
        // binding tags.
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
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemNewWeatherDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root LinearLayout, then text, text, image and
        // text in the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewWeatherDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // Each setTag(null) drops the binding tag once the view has been located.
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit 0x2.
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
        // Only this variable id maps to setItem; the same id is passed to notifyPropertyChanged
        // below.
        if (8 == variableId) {
            setItem((com.caldano.zscll.module.weather.NewWeatherDayUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.caldano.zscll.module.weather.NewWeatherDayUi Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing bit 0x1 keeps any pending 0x2, so both kinds of change are served by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Queues executeBindings instead of running it now, so several setItem calls in a row lead
        // to one update.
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
            // The word is taken and reset under the lock; a setItem that lands after this point
            // sets new bits and queues another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemWeatherText = null;
        java.lang.String itemDateText = null;
        com.caldano.zscll.module.weather.NewWeatherDayUi item = mItem;
        java.lang.String itemWeekText = null;

        // Bits 0x1 and 0x2 are the only ones used; for example, flags 0x2 after invalidateAll give
        // 0x2 & 0x3 = 2, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null and null is written to every view.
                if (item != null) {
                    // read item.weatherText
                    itemWeatherText = item.getWeatherText();
                    // read item.dateText
                    itemDateText = item.getDateText();
                    // read item.weekText
                    itemWeekText = item.getWeekText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Week text goes to the first text view and date text to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemWeekText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDateText);
            // The same weatherText value feeds both the image helper and the last text view, so
            // the icon and the label come from one read.
            DateUtils.setWeatherIcon(this.mboundView3, itemWeatherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemWeatherText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
