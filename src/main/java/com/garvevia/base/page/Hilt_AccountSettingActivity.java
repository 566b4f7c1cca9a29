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

import java.util.Optional;

import t5.h_2;
import t5.l_2;

/**
 * Base for the account settings page. It wraps the context on first attach and fills the page's
 * optional fields exactly once.
 */
public abstract class Hilt_AccountSettingActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements u5.b {
    public l_2 componentContext;
    public boolean contextReady;

    public volatile h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads each creating a manager.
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
            // The wrapper is built once and reused by every later attach, which is why
            // onAttach(Activity) rejects a different activity.
            this.componentContext = new l_2(super.getContext(), this);
            this.contextReady = ContextUtils.keepsDetachedContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no context of its own, unless contextReady was set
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
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 wrapper = this.componentContext;
        // A re-attach to another activity would keep the wrapper around the old one, so this fails
        // instead.
        HomeUtils.checkState(wrapper == null || h_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        // Both onAttach overloads call this, and the flag keeps the fields from being reassigned.
        if (!this.injected) {
            this.injected = true;
            AccountSettingActivity_GeneratedInjector injector = (AccountSettingActivity_GeneratedInjector) b();
            AccountSettingActivity activity = (AccountSettingActivity) this;
            // The component binds nothing for these optional dependencies
            activity.optionalDependency = Optional.empty();
            activity.otherOptionalDependency = Optional.empty();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new l_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
