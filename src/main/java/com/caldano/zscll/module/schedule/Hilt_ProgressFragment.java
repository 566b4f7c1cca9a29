/*
 * Supplies ProgressFragment's dependency-injection plumbing on top of BaseVmFragment.
 * generatedComponent lazily creates one FragmentComponentManager. Attaching wraps the host context
 * once into componentContext, which getContext and onGetLayoutInflater then hand out. The default
 * ViewModel factory goes through DefaultViewModelFactories. Both onAttach overloads share the
 * injected flag, so the injection step runs once per instance.
 */
package com.caldano.zscll.module.schedule;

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


public abstract class Hilt_ProgressFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock keeps two racing callers from building
                    // two managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            // Built once from the first host context; later attaches reuse it, which is why
            // onAttach(Activity) checks the activity behind it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix flag is disabled; getContext then keeps returning the
            // cached wrapper after the host context becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null, so with contextReady false this
        // returns null, and with it true the cached wrapper comes back.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in as the delegate of the factory that
        // DefaultViewModelFactories builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members; only the component type is checked.
            ProgressFragmentInjector injector = (ProgressFragmentInjector) generatedComponent();
            ProgressFragment fragment = (ProgressFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component's context wrapper instead of the
        // plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment with a cached wrapper may re-attach only to the same activity; a different
        // activity fails the state check below.
        boolean isState = componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(isState,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members; only the component type is checked.
            ProgressFragmentInjector injector = (ProgressFragmentInjector) generatedComponent();
            ProgressFragment fragment = (ProgressFragment) this;
            injector.getClass();
        }
    }

    /**
     * Set by whichever onAttach runs first and never reset, so re-attaching the same instance
     * skips the injection block.
     */
    public boolean injected = false;
}
