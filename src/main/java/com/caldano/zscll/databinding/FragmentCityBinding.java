/*
 * Gives the city screen typed access to its toolbar and list, and to two bindable variables, a
 * CityViewModel and a CityFragment. All static factories end in ViewDataBinding.bind for an
 * existing view or inflateInternal for layout fragment_city, and use the default DataBindingUtil
 * component unless one is passed. A subclass implements the setters, and the getters read mVm and
 * mPage directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.punch.CityFragment;
import com.caldano.zscll.module.punch.CityViewModel;

public abstract class FragmentCityBinding extends ViewDataBinding {

    // 头部
    @NonNull
    public final Toolbar actionBar;
    // 列表
    @NonNull
    public final RecyclerView recyclerView;
    // 总viewmodel
    @Bindable
    protected CityViewModel mVm;
    // 总fragment
    @Bindable
    protected CityFragment mPage;

    /**
     * The toolbar and list references are final and come from the views a subclass mapped out of
     * the layout.
     */
    public FragmentCityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar actionBar,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Works only on a view inflated from fragment_city, since the overload below casts the result
     * to this type.
     */
    public static FragmentCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCityBinding) bind(bindingComponent, view, R.layout.fragment_city);
    }

    @NonNull
    public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot false with a non-null root still applies root's layout parameters but
        // leaves the view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCityBinding) inflateInternal(inflater, R.layout.fragment_city, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the caller must attach the returned root.
        return (FragmentCityBinding) inflateInternal(inflater, R.layout.fragment_city, null, false, bindingComponent);
    }

    public abstract void setVm(@Nullable CityViewModel vm);

    @Nullable
    public CityViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable CityFragment page);

    @Nullable
    public CityFragment getPage() {
        return mPage;
    }
}
