/*
 * Creates and attaches the typed binding for the item_new_calendar_memo layout, whose one nullable
 * item property holds the CalendarMemoUi the row shows. The convenience inflate and bind overloads
 * fill in DataBindingUtil's default component and forward to overloads that take a component
 * explicitly. Only those overloads call into ViewDataBinding. setItem is abstract, so the concrete
 * subclass decides how a new value is stored and marks the views for rebinding.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.module.calendar.CalendarMemoUi;

public abstract class ItemNewCalendarMemoBinding extends ViewDataBinding {
    @NonNull
    public static ItemNewCalendarMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new row is added to root or only uses root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewCalendarMemoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the row comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CalendarMemoUi getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CalendarMemoUi item);

    public ItemNewCalendarMemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemNewCalendarMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding class registered for this
        // layout id.
        return (ItemNewCalendarMemoBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_calendar_memo, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewCalendarMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemNewCalendarMemoBinding) ViewDataBinding.inflateInternal(inflater, com.caldano.zscll.R.layout.item_new_calendar_memo, null, false, bindingComponent);
    }

    /**
     * The view passed in must have been inflated from item_new_calendar_memo for this binding type
     * to apply.
     */
    public static ItemNewCalendarMemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewCalendarMemoBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ItemNewCalendarMemoBinding)bind(bindingComponent, view, com.caldano.zscll.R.layout.item_new_calendar_memo);
    }

    /**
     * Read by getItem and written through the subclass's setItem; it is null until an item is set.
     */
    @Bindable
    protected CalendarMemoUi mItem;
}
