/*
 * Connects MineFragment to Hilt. A FragmentComponentManager built on first use supplies the
 * component. A ContextWrapper made at attach is what getContext returns and what each layout
 * inflater is cloned with, and view models come from a Hilt factory around the base one. The
 * injected flag limits the component lookup to the first attach of each instance.
 */
package com.caldano.zscll.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseMineFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_MineFragment<T extends ViewDataBinding> extends BaseMineFragment<T> implements GeneratedComponentManager<Object> {


    /**
     * Volatile for the double-checked locking in generatedComponent, so a thread that reads a
     * non-null value also sees a fully built manager.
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
     * Taken from FragmentGetContextFix when the wrapper is made; if true, getContext keeps
     * returning the wrapper after the base context turns null.
     */
    public boolean isParentHilt;

    /**
     * Reads super.getContext() because the getContext override calls back into this method and
     * would recurse; the wrapper and flag are set once and kept across later attaches.
     */
    public final void ensureContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isParentHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached the base context is null, so with isParentHilt false this returns
        // null and with it true it returns the kept wrapper. The flag is only set together with
        // the wrapper, so that wrapper is never null here.
        if (super.getContext() == null && !isParentHilt) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must be to the very activity object that findActivity gives
        // for the existing wrapper.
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
            MineFragmentInjector injector = (MineFragmentInjector) generatedComponent();
            MineFragment fragment = (MineFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment's onAttach(Context) may itself call onAttach(Activity), so both overloads can
        // run for one attach, and the injected flag lets only the first do the lookup.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // nothing to inject; only the component and fragment types are checked
            MineFragmentInjector injector = (MineFragmentInjector) generatedComponent();
            MineFragment fragment = (MineFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated this way get the wrapper as their context, through which they can reach
        // this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper instead of reusing the
        // cached one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
