/*
 * Base binding type for the fragment_home_city_select layout. It exposes the query EditText and
 * two RecyclerViews as public fields and holds four bindable values: two item-click listeners, the
 * HomeCitySelectFragment page and the HomeCitySelectViewModel. The getters read the protected
 * fields directly, while the setters are abstract, so a subclass decides how storing a value marks
 * the binding dirty. The static bind and inflate overloads route to ViewDataBinding with this
 * layout id, filling in DataBindingUtil's default component when none is given.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.HomeCitySelectFragment;
import com.caldano.zscll.module.home.HomeCitySelectViewModel;

public abstract class FragmentHomeCitySelectBinding extends ViewDataBinding {

    @NonNull
    public final EditText etHomeCityQuery;

    @NonNull
    public final RecyclerView recyclerHomeCity;

    @NonNull
    public final RecyclerView recyclerHomeCityLetter;

    /**
     * The field is protected so a subclass setter can assign it. It is null until set, and
     * getOnItemClick returns it as is.
     */
    @Bindable
    protected OnItemClickListener mOnItemClick;

    @Bindable
    protected OnItemClickListener mOnItemClickLetter;

    @Bindable
    protected HomeCitySelectFragment mPage;

    @Bindable
    protected HomeCitySelectViewModel mVm;

    /**
     * Only the views are taken here; the four bindable fields stay null until their setters run.
     */
    public FragmentHomeCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etHomeCityQuery, RecyclerView recyclerHomeCity, RecyclerView recyclerHomeCityLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etHomeCityQuery = etHomeCityQuery;
        this.recyclerHomeCity = recyclerHomeCity;
        this.recyclerHomeCityLetter = recyclerHomeCityLetter;
    }

    public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

    @Nullable
    public OnItemClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public abstract void setOnItemClickLetter(@Nullable OnItemClickListener onItemClickLetter);

    @Nullable
    public OnItemClickListener getOnItemClickLetter() {
        return mOnItemClickLetter;
    }

    public abstract void setPage(@Nullable HomeCitySelectFragment page);

    @Nullable
    public HomeCitySelectFragment getPage() {
        return mPage;
    }

    public abstract void setVm(@Nullable HomeCitySelectViewModel vm);

    @Nullable
    public HomeCitySelectViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHomeCitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach choice are kept; the four-argument overload casts the
        // result of inflateInternal to this type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach are used, so the returned root is detached and the caller must
        // add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeCitySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of this layout, so that the binding found or
        // made for it is of this type.
        return (FragmentHomeCitySelectBinding)bind(component, view, R.layout.fragment_home_city_select);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeCitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeCitySelectBinding)inflateInternal(inflater, R.layout.fragment_home_city_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentHomeCitySelectBinding)inflateInternal(inflater, R.layout.fragment_home_city_select, null, false, component);
    }
}
