/*
 * Holds the car-add screen's id-bearing views and its two bindable variables, a CarAddViewModel
 * and a CarAddFragment. Every static factory ends in either ViewDataBinding.bind on an existing
 * view or inflateInternal on layout fragment_car_add, and uses the default DataBindingUtil
 * component when none is given. The setters are abstract, so a subclass decides how a new vm or
 * page reaches the views, while the getters read the protected fields directly.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.car.CarAddFragment;
import com.caldano.zscll.module.car.CarAddViewModel;
import com.youth.banner.Banner;

public abstract class FragmentCarAddBinding extends ViewDataBinding {

    // 头部
    @NonNull
    public final Toolbar actionBar;
    // 添加照片
    @NonNull
    public final ImageView addPhotoIcon;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final RadioButton radio3;
    @NonNull
    public final RadioButton radio4;
    @NonNull
    public final RadioButton radio5;
    @NonNull
    public final RadioGroup radioGroup;
    // 总viewmodel
    @Bindable
    protected CarAddViewModel mVm;
    // 总fragment
    @Bindable
    protected CarAddFragment mPage;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register; the view references are final and fixed at construction.
     */
    public FragmentCarAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar actionBar,
            ImageView addPhotoIcon, Banner banner, RadioButton radio1, RadioButton radio2, RadioButton radio3,
            RadioButton radio4, RadioButton radio5, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.addPhotoIcon = addPhotoIcon;
        this.banner = banner;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radioGroup = radioGroup;
    }

    /**
     * Binds a view already inflated from fragment_car_add; the overload below casts the result to
     * this type, so it relies on the view coming from that layout.
     */
    public static FragmentCarAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCarAddBinding) bind(bindingComponent, view, R.layout.fragment_car_add);
    }

    /**
     * With no parent given, the root is inflated detached, since the last overload passes null and
     * false.
     */
    @NonNull
    public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root with attachToRoot false still supplies layout parameters to the inflated
        // view without adding it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCarAddBinding) inflateInternal(inflater, R.layout.fragment_car_add, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCarAddBinding) inflateInternal(inflater, R.layout.fragment_car_add, null, false, bindingComponent);
    }

    public abstract void setVm(@Nullable CarAddViewModel vm);

    @Nullable
    public CarAddViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable CarAddFragment page);

    @Nullable
    public CarAddFragment getPage() {
        return mPage;
    }
}
