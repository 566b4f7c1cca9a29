package com.garvevia.base.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import common.ContextUtils;

import app.di.FragmentComponentImpl;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

import t5.h_2;
import t5.l_2;

/**
 * Base for the web page. It wraps the context on first attach and sets webDependency once from the
 * singleton component.
 */
public abstract class Hilt_WebActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements u5.b {
    public l_2 componentContext;
    public boolean contextReady;

    public volatile h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the locked recheck prevents two managers.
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
            // Only the first call builds the wrapper. Later attaches keep it, which the activity
            // check in onAttach(Activity) relies on.
            this.componentContext = new l_2(super.getContext(), this);
            this.contextReady = ContextUtils.keepsDetachedContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Gives null before attach unless contextReady was set alongside the wrapper.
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
        // The flag stops the second onAttach overload from assigning webDependency again. The cast
        // throws ClassCastException if the component is not a FragmentComponentImpl.
        if (!this.injected) {
            this.injected = true;
            WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector) b();
            ((WebActivity) this).webDependency = ((FragmentComponentImpl) injector).singletonComponent.webDependency();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 wrapper = this.componentContext;
        // Throws if the fragment is attached again to a different activity than the one wrapped
        // earlier.
        HomeUtils.checkState(wrapper == null || h_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector) b();
            ((WebActivity) this).webDependency = ((FragmentComponentImpl) injector).singletonComponent.webDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated here see the wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new l_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
