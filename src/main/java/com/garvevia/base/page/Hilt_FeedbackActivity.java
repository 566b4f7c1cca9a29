package com.garvevia.base.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import common.ContextUtils;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

import t5.h_2;
import t5.l_2;

/**
 * Base for the feedback page. It wraps the context on first attach and resolves the component
 * once, without setting any fields.
 */
public abstract class Hilt_FeedbackActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements u5.b {
    public l_2 componentContext;
    public boolean contextReady;

    public volatile h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the recheck under the lock stops two threads each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Created only on the first call. Every later attach reuses this wrapper, so it must
            // stay tied to the first activity.
            this.componentContext = new l_2(super.getContext(), this);
            this.contextReady = ContextUtils.keepsDetachedContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a context of its own, the fragment returns null unless contextReady was recorded
        // when the wrapper was built.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return s5.d.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Whichever onAttach overload runs first does the casts, and the flag skips them
        // afterwards.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this page; the casts only check the component and the subclass
            FeedbackActivity_GeneratedInjector injector = (FeedbackActivity_GeneratedInjector) b();
            FeedbackActivity activity = (FeedbackActivity) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 wrapper = this.componentContext;
        // Fails when a second attach brings a different activity than the wrapper holds, so a
        // retained fragment stops here.
        HomeUtils.checkState(wrapper == null || h_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected into this page; the casts only check the component and the subclass
            FeedbackActivity_GeneratedInjector injector = (FeedbackActivity_GeneratedInjector) b();
            FeedbackActivity feedbackActivity = (FeedbackActivity) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper rather than the plain context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new l_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
