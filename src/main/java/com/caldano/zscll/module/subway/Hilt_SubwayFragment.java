/*
 * Gives a data-binding fragment its Hilt support: generatedComponent lazily creates one
 * FragmentComponentManager, getContext returns a wrapped context built once, ViewModels come
 * through Hilt's fragment factory, and each inflater is cloned onto a wrapped context. Attaching
 * builds the wrapper and then fetches the component once, tracked by the injected flag shared by
 * both onAttach overloads. The Activity overload also checks that a repeated attach targets the
 * same activity, since the stored wrapper is never rebuilt.
 */
package com.caldano.zscll.module.subway;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SubwayFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set lazily inside generatedComponent; volatile together with the lock gives double-checked
     * locking, so the manager is constructed at most once.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Filled on the first initializeComponentContext call and reused afterwards as the fragment's
     * context.
     */
    public ContextWrapper componentContext;
    /**
     * Read only in getContext: when set, a null base context no longer makes getContext return
     * null.
     */
    public boolean disableGetContextFallback;
    /**
     * Keeps the component lookup to the first of any onAttach calls.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the outer check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Later calls return at once, leaving the first wrapper and flag in place.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With a null base context and the flag false, null is returned as a plain fragment would;
        // otherwise the stored wrapper is returned, built first if needed.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the superclass factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        // Calling super first means super.getContext() is non-null when the wrapper is created.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only type-checked.
            ((SubwayEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater handed out is a clone bound to a new ContextWrapper built from the original inflater
        // and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext runs, so it is null on the first attach and
        // the check passes.
        final ContextWrapper contextWrapper = componentContext;
        // A repeated attach passes only when the existing wrapper maps, through findActivity, to this
        // same activity. A first attach always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so the component is only type-checked.
            ((SubwayEntryPoint) generatedComponent()).getClass();
        }
    }
}
