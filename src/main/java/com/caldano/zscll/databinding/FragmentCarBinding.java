/*
 * Holds the car list screen's RecyclerView and top header, plus three bindable variables: an
 * item-click listener, a CarViewModel and a CarFragment. The static bind and inflate overloads all
 * end in ViewDataBinding.bind or inflateInternal for layout fragment_car, filling in the default
 * DataBindingUtil component where the caller gives none. Setters are abstract and left to a
 * subclass, and the getters return the protected fields.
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

import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.car.CarFragment;
import com.caldano.zscll.module.car.CarViewModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class FragmentCarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    // 头部
    @NonNull
    public final QMUILinearLayout top;
    // 条目点击事件
    @Bindable
    protected OnItemClickListener mOnItemClick;
    // 总viewmodel
    @Bindable
    protected CarViewModel mVm;
    // 总fragment
    @Bindable
    protected CarFragment mPage;

    /**
     * Both view references are final, set once from the views a subclass mapped out of the layout.
     */
    public FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, QMUILinearLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.top = top;
    }

    public static FragmentCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCarBinding) bind(bindingComponent, view, R.layout.fragment_car);
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot false with a non-null root still lets root supply layout parameters, but the
     * view is not added to it.
     */
    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCarBinding) inflateInternal(inflater, R.layout.fragment_car, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the returned root belongs to no parent until the caller adds
        // it.
        return (FragmentCarBinding) inflateInternal(inflater, R.layout.fragment_car, null, false, bindingComponent);
    }

    /**
     * The click listener is its own variable, so it can be replaced without touching vm or page.
     */
    public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

    @Nullable
    public OnItemClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public abstract void setVm(@Nullable CarViewModel vm);

    @Nullable
    public CarViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable CarFragment page);

    @Nullable
    public CarFragment getPage() {
        return mPage;
    }
}
