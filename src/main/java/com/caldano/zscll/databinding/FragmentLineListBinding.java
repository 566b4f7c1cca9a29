/*
 * Exposes the toolbar, recycler view, empty-state text and root constraint layout of the
 * fragment_line_list layout, plus one view-model variable whose setter a concrete subclass
 * implements. Instances come from inflate or bind, which hand the layout id to ViewDataBinding;
 * afterwards setVm is the only way the bound data changes.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.widget.view.Toolbar;
import com.caldano.zscll.R;
import com.caldano.zscll.module.home.LineListViewModel;

public abstract class FragmentLineListBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar actionBar;

    @NonNull
    public final RecyclerView liebiaoWodeguanzhuRv;

    @NonNull
    public final TextView wenziWodeguanzhuKongTv;

    @NonNull
    public final ConstraintLayout zhutiWodeguanzhuCl;

    /**
     * Stays null until setVm is called; getVm returns it as stored.
     */
    @Bindable
    protected LineListViewModel mVm;

    public FragmentLineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Toolbar actionBar, RecyclerView liebiaoWodeguanzhuRv,
            TextView wenziWodeguanzhuKongTv, ConstraintLayout zhutiWodeguanzhuCl) {
        // The local field count reserves observable slots for the subclass before any
        // registration; the four views are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.liebiaoWodeguanzhuRv = liebiaoWodeguanzhuRv;
        this.wenziWodeguanzhuKongTv = wenziWodeguanzhuKongTv;
        this.zhutiWodeguanzhuCl = zhutiWodeguanzhuCl;
    }

    public abstract void setVm(@Nullable LineListViewModel vm);

    @Nullable
    public LineListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentLineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLineListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the root is inflated detached, so no container applies its layout
        // parameters.
        return ViewDataBinding.<FragmentLineListBinding>inflateInternal(inflater, R.layout.fragment_line_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to the given parent.
        return ViewDataBinding.<FragmentLineListBinding>inflateInternal(inflater, R.layout.fragment_line_list, root, attachToRoot, component);
    }

    public static FragmentLineListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLineListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the layout id tells the lookup which layout the view should
        // belong to before the cast.
        return (FragmentLineListBinding)bind(component, view, R.layout.fragment_line_list);
    }
}
