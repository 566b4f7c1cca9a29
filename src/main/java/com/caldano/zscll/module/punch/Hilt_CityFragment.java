/*
 * Ties CityFragment into Hilt. It builds the fragment's component on first use, wraps the host
 * context and layout inflater so lookups reach that component, and routes view models through
 * Hilt's factory. Each onAttach overload calls super first, then initContextWrapper, then a
 * one-time injection step.
 */
package com.caldano.zscll.module.punch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import com.garvevia.base.base.BaseVmFragment;

public abstract class Hilt_CityFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily in generatedComponent with double-checked locking. Being volatile, a non-null
     * read also sees the finished manager, and the lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Set at the first attach, so when both onAttach overloads run the injection step happens only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean fromBaseContext;

    /**
     * Reads super.getContext(), so it is called after super.onAttach has set the base context. The
     * null check fixes the wrapper and the flag at the first attach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With fromBaseContext false this
        // returns null; with it true, the wrapper cached at attach is returned.
        if (super.getContext() == null && !fromBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            CityEntryPoint entryPoint = (CityEntryPoint) generatedComponent();
            CityFragment fragment = (CityFragment) this;
            // The entry point declares nothing to inject; the component is only null-checked.
            entryPoint.getClass();
        }
    }

    /**
     * Clones the inflater onto a wrapper of itself, so views inflated here get a context linked to
     * this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the activity now passed, or
        // checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CityEntryPoint entryPoint = (CityEntryPoint) generatedComponent();
            CityFragment fragment = (CityFragment) this;
            // The entry point declares nothing to inject; the component is only null-checked.
            entryPoint.getClass();
        }
    }
}
