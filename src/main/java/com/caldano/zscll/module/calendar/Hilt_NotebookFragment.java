package com.caldano.zscll.module.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;
import com.caldano.zscll.module.home.HomeUtils;

/**
 * Base for the notebook fragment. It supplies a wrapped context, a lazily built component manager
 * and the view-model factory. Every override here is final except getContext.
 */
public abstract class Hilt_NotebookFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements u5.b {

    public volatile t5.h_2 componentManager;

    public t5.l_2 componentContext;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean fromHiltContext;

    public final void createComponentContext() {
        // The wrapper is built only once, from the context present at that moment, and later
        // attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = new t5.l_2(super.getContext(), this);
            this.fromHiltContext = a.a_2.e(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, this returns null rather than building a wrapper around a null context.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        createComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object b() {
        // Double-checked creation: the volatile field lets callers skip the lock once it is set,
        // and the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new t5.h_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return s5.d.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        // Runs the injection step only once per instance.
        if (!this.injected) {
            this.injected = true;
            NotebookEntryPoint entryPoint = (NotebookEntryPoint) b();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new t5.l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        t5.l_2 fragmentContextWrapper = this.componentContext;
        // The wrapper outlives detach, so a second attach must be to the same activity or this
        // check fails.
        HomeUtils.checkState(fragmentContextWrapper == null || t5.h_2.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        if (!this.injected) {
            this.injected = true;
            NotebookEntryPoint entryPoint = (NotebookEntryPoint) b();
        }
    }
}
