/*
 * Hilt wiring for a data-binding fragment base whose AccountSettingActivity subclass gets two
 * optional dependencies set once. On attach through either onAttach overload, initComponentContext
 * wraps the host context for this fragment, and injectOnce then fetches the fragment component
 * through generatedComponent and fills the fields. getContext and onGetLayoutInflater hand out
 * contexts wrapped for this fragment, so lookups and inflated views reach its component. The
 * view-model factory is routed through Hilt's default fragment factories. componentManager is
 * created lazily under componentLock, and the injected flag makes the injection step run at most
 * once per instance.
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

import com.garvevia.base.base.BaseVmFragment;

import java.util.Optional;


public abstract class Hilt_AccountSettingActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both pass the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the library flag disables the getContext fix, contextReady is true and
            // getContext keeps returning the wrapper even after the base context becomes null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so null is returned rather than a wrapper around
        // nothing.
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
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A repeated attach must reach the same activity as the existing wrapper; a fragment kept
        // across a new activity fails here instead of keeping a wrapper for the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before injecting so that when both onAttach overloads run, the second one skips
            // this block.
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement this injector
            // interface.
            AccountSettingActivity_GeneratedInjector injector = (AccountSettingActivity_GeneratedInjector) generatedComponent();
            AccountSettingActivity activity = (AccountSettingActivity) this;
            // The component binds nothing for these optional dependencies
            activity.optionalDependency = Optional.empty();
            activity.otherOptionalDependency = Optional.empty();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of its own context, so views inflated by this
        // fragment see its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
