/*
 * Base binding type for the fragment_home layout, holding its ComposeView and its root
 * ConstraintLayout as public final fields set by the constructor. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with that layout id. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.caldano.zscll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView homePullRefreshCompose;

    @NonNull
    public final ConstraintLayout homeRoot;

    /**
     * _localFieldCount tells the base class how many observed field slots to reserve. The two
     * views arrive already located from the inflated layout.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView homePullRefreshCompose, ConstraintLayout homeRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homePullRefreshCompose = homePullRefreshCompose;
        this.homeRoot = homeRoot;
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The caller's parent and attachToRoot choice are passed through unchanged, together with
        // the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the binding built for this view is of this type; the layout id
        // ties it to fragment_home.
        return (FragmentHomeBinding) ViewDataBinding.bind(component, view, com.caldano.zscll.R.layout.fragment_home);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and attachToRoot false, so the caller must add the returned
        // root to a view hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.caldano.zscll.R.layout.fragment_home, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.caldano.zscll.R.layout.fragment_home, root, attachToRoot, component);
    }
}
