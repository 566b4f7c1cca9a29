/*
 * Gives typed access to the item_new_year_month layout through a month title TextView and a
 * RecyclerView for the month's days. There are no data variables; callers set the title and attach
 * an adapter to the recycler themselves. The static factories fill in DataBindingUtil's default
 * component and pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies the two located views to the constructor.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemNewYearMonthBinding extends ViewDataBinding {
    @NonNull
    public static ItemNewYearMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the month row is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public ItemNewYearMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView monthDayRecycler, TextView monthTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are set once from views the subclass found in the inflated tree.
        this.monthDayRecycler = monthDayRecycler;
        this.monthTitle = monthTitle;
    }

    @Deprecated
    @NonNull
    public static ItemNewYearMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Casting is valid because inflateInternal creates the binding registered for
        // item_new_year_month.
        return (ItemNewYearMonthBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_year_month, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewYearMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemNewYearMonthBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_year_month, null, false, bindingComponent);
    }

    public static ItemNewYearMonthBinding bind(@NonNull View view) {
        // The view passed in must come from item_new_year_month.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewYearMonthBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Reuses a binding already linked to the view if there is one; otherwise it creates one
        // for this layout.
        return (ItemNewYearMonthBinding)bind(bindingComponent, view, com.caldano.zscll.R.layout.item_new_year_month);
    }

    @NonNull
    public final RecyclerView monthDayRecycler;
    @NonNull
    public final TextView monthTitle;
}
