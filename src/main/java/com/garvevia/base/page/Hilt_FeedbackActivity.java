/*
 * Hilt wiring for a data-binding fragment base whose FeedbackActivity subclass receives no
 * injected members. Each onAttach overload calls initComponentContext to wrap the host context,
 * then, guarded by the injected flag, obtains the fragment component through generatedComponent
 * and casts it and this to the expected types. getContext and onGetLayoutInflater return contexts
 * wrapped for this fragment, and view models are created through Hilt's default fragment factory.
 * The component manager is created lazily under componentLock with a volatile field.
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


public abstract class Hilt_FeedbackActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextReady;

    /**
     * Volatile so the first null check outside the lock never observes a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under componentLock so racing callers agree on a single manager
                // instance.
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
            // contextReady is fixed on the first call together with componentContext, because
            // later calls skip this block once the wrapper exists.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host yet and the fix flag not disabling the check, null is returned just as the
        // base fragment would return it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models of this fragment are built through the Hilt
        // factory, falling back to the base one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            // Marked first, so a later call of the other onAttach overload finds injected true and
            // does nothing more.
            this.injected = true;
            // Nothing is injected into this page; the casts only check the component and the subclass
            FeedbackActivity_GeneratedInjector injector = (FeedbackActivity_GeneratedInjector) generatedComponent();
            FeedbackActivity activity = (FeedbackActivity) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A re-attach is allowed only when the wrapper's activity equals the new one; otherwise
        // checkState fails with the message given.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Same single-run guard as the Context overload, sharing the injected flag with it.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this page; the casts only check the component and the subclass
            FeedbackActivity_GeneratedInjector injector = (FeedbackActivity_GeneratedInjector) generatedComponent();
            FeedbackActivity feedbackActivity = (FeedbackActivity) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a fragment-bound wrapper so views it inflates resolve
        // against this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
