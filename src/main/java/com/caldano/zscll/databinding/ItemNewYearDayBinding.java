/*
 * Gives typed access to the item_new_year_day layout through two public view fields, dayText and
 * dayMemoUnderline, and declares no data variable. The static inflate and bind factories fill in
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. That subclass hands the located views to this constructor. Callers change the
 * row by working on the exposed views directly.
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

public abstract class ItemNewYearDayBinding extends ViewDataBinding {
    @NonNull
    public static ItemNewYearDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params; attachToRoot decides whether the row is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewYearDayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public ItemNewYearDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dayMemoUnderline, TextView dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are supplied by the subclass after the view tree is mapped; they are final,
        // so they are fixed for the binding's life.
        this.dayMemoUnderline = dayMemoUnderline;
        this.dayText = dayText;
    }

    @Deprecated
    @NonNull
    public static ItemNewYearDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // item_new_year_day.
        return (ItemNewYearDayBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_year_day, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewYearDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemNewYearDayBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_year_day, null, false, bindingComponent);
    }

    public static ItemNewYearDayBinding bind(@NonNull View view) {
        // The view must be one inflated from item_new_year_day.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewYearDayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves the binding for the view against this layout id, reusing one already linked to
        // it.
        return (ItemNewYearDayBinding)bind(bindingComponent, view, com.caldano.zscll.R.layout.item_new_year_day);
    }

    @NonNull
    public final View dayMemoUnderline;
    @NonNull
    public final TextView dayText;
}
