package com.caldano.zscll.module.punch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import contexts.ContextUtils;
import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;
import factories.ViewModelFactories;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import components.GeneratedComponentManager;

public abstract class Hilt_NoteFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The field is volatile and creation is locked, so a thread that skips the lock still sees
        // a fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public FragmentContextWrapper contextWrapper;
    public boolean fromBaseContext;

    public final void initContextWrapper() {
        // Built only once and never reset, so fromBaseContext keeps the value taken on this first
        // call.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            fromBaseContext = ContextUtils.isFromBaseContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach. After detach the wrapper is returned only if it was built
        // from a base context.
        if (super.getContext() == null && !fromBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach, and this flag keeps injection to a
        // single pass.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements NoteEntryPoint.
            NoteEntryPoint entryPoint = (NoteEntryPoint) generatedComponent();
            NoteFragment fragment = (NoteFragment) this;
            // The entry point declares nothing to inject; the component is only null-checked.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, so inflated views get a fragment-wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so the check sees the wrapper from an earlier attach, or
        // null the first time.
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        HomeUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            NoteEntryPoint entryPoint = (NoteEntryPoint) generatedComponent();
            NoteFragment fragment = (NoteFragment) this;
            // The entry point declares nothing to inject; the component is only null-checked.
            entryPoint.getClass();
        }
    }
}
