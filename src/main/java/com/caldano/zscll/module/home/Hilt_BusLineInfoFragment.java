package com.caldano.zscll.module.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;

import components.GeneratedComponentManager;
import factories.ViewModelFactories;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import util.ContextUtils;

/**
 * Base for BusLineInfoFragment. onAttach casts this to BusLineInfoFragment, so any other subclass
 * throws ClassCastException there.
 */
public abstract class Hilt_BusLineInfoFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean wrapperNeeded;
    /**
     * Volatile so a read outside the lock sees a fully built manager. The lock keeps it to one
     * manager per fragment.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {

        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            wrapperNeeded = ContextUtils.needsWrapper(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless wrapperNeeded was set true. Then the wrapper built at
        // the first attach is still returned.
        if (super.getContext() == null && !wrapperNeeded) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // onAttach(Context) in androidx calls onAttach(Activity), so both bodies can run for one
        // attach. The flag limits the component lookup to once.
        if (!injected) {
            injected = true;
            BusLineInfoEntryPoint entryPoint = (BusLineInfoEntryPoint) generatedComponent();
            BusLineInfoFragment fragment = (BusLineInfoFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // The condition fails only when an existing wrapper unwraps to a different activity, as on
        // reattaching elsewhere.
        ToastUtil.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            BusLineInfoEntryPoint entryPoint = (BusLineInfoEntryPoint) generatedComponent();
            BusLineInfoFragment fragment = (BusLineInfoFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a new wrapper around this fragment each call, not componentContext.
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }
}
