/*
 * Exposes the QR-code screen's ImageView and a single bindable variable, the CodeFragment page;
 * this screen has no view model variable. Every static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal for layout fragment_code, using the default
 * DataBindingUtil component when none is passed. setPage is abstract, and getPage reads mPage
 * directly.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldano.zscll.R;
import com.caldano.zscll.module.qrcode.CodeFragment;

public abstract class FragmentCodeBinding extends ViewDataBinding {

    // 二维码信息
    @NonNull
    public final ImageView ivCode;
    // 总fragment
    @Bindable
    protected CodeFragment mPage;

    public FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCode = ivCode;
    }

    /**
     * Expects a view inflated from fragment_code, since the overload below casts the result to
     * this type.
     */
    public static FragmentCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCodeBinding) bind(bindingComponent, view, R.layout.fragment_code);
    }

    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCodeBinding) inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the returned root is not attached to any parent.
        return (FragmentCodeBinding) inflateInternal(inflater, R.layout.fragment_code, null, false, bindingComponent);
    }

    /**
     * This is the only variable setter here, so the page is the sole binding input.
     */
    public abstract void setPage(@Nullable CodeFragment page);

    @Nullable
    public CodeFragment getPage() {
        return mPage;
    }
}
