package com.caldano.zscll.module.subway;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

import t5.h_2;
import t5.l_2;

/**
 * Both onAttach overloads share one component context and one injection pass. The injected flag
 * keeps a second attach from repeating it.
 */
public abstract class Hilt_SubwayDetailsFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements u5.b {
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public l_2 componentContext;
    public boolean disableGetContextFallback;
    public boolean injected = false;

    @Override
    public final Object b() {
        // This is double-checked locking. The field is volatile, so other threads see a fully
        // built manager without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new h_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void initializeComponentContext() {
        // This runs once. Later calls keep the first wrapper and flag, even after the base context
        // changes.
        if (componentContext == null) {
            componentContext = new l_2(super.getContext(), this);
            disableGetContextFallback = a.a_2.e(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null. In that case null is returned, unless the
        // fallback flag was set when the wrapper was built.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return s5.d.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only type-checked.
            ((SubwayDetailsEntryPoint) b()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater handed out is a clone bound to a new l_2 built from the original inflater
        // and this fragment.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final l_2 contextWrapper = componentContext;
        // A repeated attach passes only when the existing wrapper maps, through h_2.c, to this
        // same activity. A first attach always passes.
        HomeUtils.checkState(
                contextWrapper == null || h_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before the component is fetched, so a later attach never runs this
        // again.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only type-checked.
            ((SubwayDetailsEntryPoint) b()).getClass();
        }
    }
}
