/*
 * Declares the typed binding for the item_news layout, holding one nullable News as the row's
 * item. Convenience inflate and bind overloads fill in DataBindingUtil's default component and
 * forward to overloads that take it explicitly, and only those reach ViewDataBinding with the
 * layout id. setItem is abstract, so storing the item and scheduling the view update are left to
 * the concrete subclass.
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

import com.caldano.zscll.R;
import com.caldano.zscll.data.bean.News;

public abstract class ItemNewsBinding extends ViewDataBinding {
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params; attachToRoot decides whether the news row is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public News getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable News item);

    public ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding registered for R.layout.item_news, which is why the
        // cast holds.
        return (ItemNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_news, null, false, bindingComponent);
    }

    public static ItemNewsBinding bind(@NonNull View view) {
        // For a view already inflated from item_news.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for this view under the item_news layout id.
        return (ItemNewsBinding)bind(bindingComponent, view, R.layout.item_news);
    }

    /**
     * Returned by getItem and assigned through setItem in the subclass; it stays null until set.
     */
    @Bindable
    protected News mItem;
}
