/*
 * Gives the car-check screen typed access to its top ImageView and to two bindable variables, a
 * CarCheckViewModel and a CarCheckFragment. Each static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with layout fragment_car_check, using the default
 * DataBindingUtil component unless one is passed. Subclasses implement setVm and setPage, and the
 * getters only read mVm and mPage.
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
import com.caldano.zscll.module.car.CarCheckFragment;
import com.caldano.zscll.module.car.CarCheckViewModel;

public abstract class FragmentCarCheckBinding extends ViewDataBinding {

    // check图
    @NonNull
    public final ImageView imageTop;
    // 总viewmodel
    @Bindable
    protected CarCheckViewModel mVm;
    // 总fragment
    @Bindable
    protected CarCheckFragment mPage;

    public FragmentCarCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTop = imageTop;
    }

    /**
     * Expects a view inflated from fragment_car_check, since the overload below casts the result
     * to this type.
     */
    public static FragmentCarCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarCheckBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCarCheckBinding) bind(bindingComponent, view, R.layout.fragment_car_check);
    }

    @NonNull
    public static FragmentCarCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root with attachToRoot false gives the view layout parameters from root
        // without adding it there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCarCheckBinding) inflateInternal(inflater, R.layout.fragment_car_check, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCarCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the returned root is attached to nothing and the caller must
        // add it.
        return (FragmentCarCheckBinding) inflateInternal(inflater, R.layout.fragment_car_check, null, false, bindingComponent);
    }

    public abstract void setVm(@Nullable CarCheckViewModel vm);

    @Nullable
    public CarCheckViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable CarCheckFragment page);

    @Nullable
    public CarCheckFragment getPage() {
        return mPage;
    }
}
