/*
 * Adds Hilt injection to a data-binding fragment base. The host context is wrapped once in a
 * component context wrapper. On attach, the component from a lazily built FragmentComponentManager
 * is cast to NewCalendarEntryPoint. getContext and onGetLayoutInflater hand out that wrapper, and
 * the default ViewModel factory is routed through Hilt.
 */
package com.caldano.zscll.module.calendar;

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

public abstract class Hilt_NewCalendarFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread that reads it as non-null without the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Created from the first base context and then kept; nothing in this class clears it on
     * detach.
     */
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Holds a flag read from the base context when the wrapper is made. When it is true,
     * getContext returns the wrapper even if the base context is null.
     */
    public boolean fromHiltContext;

    public final void createComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports no context rather than the kept
        // wrapper.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        createComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        // Runs the injection step only once per instance.
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // NewCalendarEntryPoint, so a wiring error shows up at attach.
            NewCalendarEntryPoint entryPoint = (NewCalendarEntryPoint) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A kept wrapper must belong to the activity now attaching; a different activity fails
        // with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        if (!this.injected) {
            this.injected = true;
            NewCalendarEntryPoint entryPoint = (NewCalendarEntryPoint) generatedComponent();
        }
    }
}
