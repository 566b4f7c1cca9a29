/*
 * Connects a BusLineInfoFragment to Hilt. It creates a FragmentComponentManager on first use and
 * wraps the host context so that getContext and inflated views reach the fragment component. It
 * also supplies Hilt's ViewModel factory. Both onAttach overloads create the wrapper after
 * super.onAttach, then inject a single time by casting the component to HomeStateListener.
 */
package com.caldano.zscll.module.home;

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

public abstract class Hilt_BusLineInfoFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on first need by initComponentContext and kept for later calls; null before attach
     * or getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; when true, getContext returns the
     * wrapper after the base context is gone.
     */
    public boolean wrapperNeeded;
    /**
     * volatile, so a thread passing the first unlocked check never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both attach overloads run.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                // The recheck inside the lock keeps two racing threads from creating two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {

        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the flag is false, for example after
        // detach.
        if (super.getContext() == null && !wrapperNeeded) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because only then does super.getContext() return the host to
        // wrap.
        initComponentContext();
        if (!injected) {
            injected = true;
            // The component must implement HomeStateListener and this must be a
            // BusLineInfoFragment, otherwise a ClassCastException is thrown.
            HomeStateListener entryPoint = (HomeStateListener) generatedComponent();
            BusLineInfoFragment fragment = (BusLineInfoFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper from an earlier attach must belong to this same activity; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            HomeStateListener entryPoint = (HomeStateListener) generatedComponent();
            BusLineInfoFragment fragment = (BusLineInfoFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context wraps the inflater for this fragment, so
        // inflated views resolve through its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
