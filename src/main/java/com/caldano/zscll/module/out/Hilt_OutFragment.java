/*
 * Connects OutFragment to Hilt. A FragmentComponentManager made on first use supplies the
 * component. A ContextWrapper created at attach is returned by getContext and is used to clone
 * each layout inflater, and view models come from a Hilt factory wrapping the base one. The
 * injected flag keeps the component lookup to the first attach of each instance.
 */
package com.caldano.zscll.module.out;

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


public abstract class Hilt_OutFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {


    /**
     * Volatile for the double-checked locking in generatedComponent, so a non-null read always
     * shows a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper fragmentContextWrapper;

    /**
     * Copied from FragmentGetContextFix when the wrapper is made; when true, getContext still
     * returns the wrapper after the base context becomes null.
     */
    public boolean isParentHilt;

    /**
     * Uses super.getContext() since the getContext override calls this method and would loop;
     * wrapper and flag are set once and survive later attaches.
     */
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isParentHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach the base context is null, so with isParentHilt false this returns
        // null and with it true it returns the kept wrapper. The flag is only ever set alongside
        // the wrapper, so that wrapper cannot be null here.
        if (super.getContext() == null && !isParentHilt) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again is allowed only to the same activity object that
        // findActivity returns for the current wrapper.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(
                        fragmentContextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            OutFragmentInjector injector = (OutFragmentInjector) generatedComponent();
            OutFragment fragment = (OutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment's onAttach(Context) may call onAttach(Activity) itself, so both overloads can
        // run for one attach, and the injected flag lets only the first perform the lookup.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            OutFragmentInjector injector = (OutFragmentInjector) generatedComponent();
            OutFragment fragment = (OutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through the returned inflater see the wrapper as their context and can
        // reach this fragment through it.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh ContextWrapper around the inflater is made on every call; the cached
        // wrapper is not used.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
