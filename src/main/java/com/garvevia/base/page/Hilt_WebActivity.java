/*
 * Hilt wiring for a data-binding fragment base whose WebActivity subclass receives webDependency
 * from the application-level component. Either onAttach overload wraps the host context with
 * initComponentContext, then on the first run takes the fragment component from generatedComponent
 * and copies webDependency from its singletonComponent. getContext and onGetLayoutInflater expose
 * contexts wrapped for this fragment, and the view-model factory goes through Hilt's default
 * fragment factory. componentManager is built lazily under componentLock, and the injected flag
 * limits injection to once per instance.
 */
package com.garvevia.base.page;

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

import app.di.FragmentComponentImpl;

import com.garvevia.base.base.BaseVmFragment;


public abstract class Hilt_WebActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady;

    /**
     * Volatile so that the fast path in generatedComponent reads only a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only reached by the first caller holding the lock; later callers return the
                    // manager already stored.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once beside componentContext; getContext uses it to decide whether a
            // missing base context still yields the wrapper.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null base context is passed through as null unless contextReady allows returning the
        // wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            // Set before the lookup so the second onAttach overload does not assign webDependency
            // again.
            this.injected = true;
            // The injector is cast to FragmentComponentImpl to reach its singletonComponent; both
            // casts throw ClassCastException if the component has another type.
            WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector) generatedComponent();
            ((WebActivity) this).webDependency = ((FragmentComponentImpl) injector).singletonComponent.webDependency();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when a re-attach reaches a different activity than the one behind the current
        // wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            // Shares the injected flag with the Context overload, so whichever runs first does the
            // assignment.
            this.injected = true;
            WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector) generatedComponent();
            ((WebActivity) this).webDependency = ((FragmentComponentImpl) injector).singletonComponent.webDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning over a wrapper of the inflater's context lets inflated views reach this
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
