/*
 * Ties PunchFragment into Hilt. It builds the fragment's component on first use, wraps the host
 * context and inflater so lookups reach that component, routes view models through Hilt's factory,
 * and fills the fragment's provinceBoundaryDao field. Each onAttach overload calls super, then
 * initContextWrapper, then inject.
 */
package com.caldano.zscll.module.punch;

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
import app.db.impl.ProvinceBoundaryDao;
import app.di.FragmentComponentImpl;
import com.garvevia.base.base.BaseVmFragment;

public abstract class Hilt_PunchFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Set lazily in generatedComponent using double-checked locking. Volatile publication means a
     * non-null read sees a complete manager, and the lock keeps creation to one.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Lets inject run its body once, even when both attach callbacks reach it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean fromBaseContext;

    /**
     * Wraps super.getContext(), so it runs after super.onAttach. The null check keeps the first
     * wrapper and flag for the fragment's life.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null. If fromBaseContext is false the
        // caller gets null; if true, the wrapper cached at attach.
        if (super.getContext() == null && !fromBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper linked to this fragment, so inflated views can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // 检查是否以不同的 Context 重复附加
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                
        initContextWrapper();
        inject();
    }
    

    /**
     * Runs after super.onAttach, so provinceBoundaryDao is still unset while the parent's onAttach
     * runs. The injected flag means a second call assigns nothing.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            PunchEntryPoint entryPoint = (PunchEntryPoint) generatedComponent();
            PunchFragment fragment = (PunchFragment) this;
            // Casts the entry point to FragmentComponentImpl and takes the DAO from its
            // singletonComponent provider. A component of another type fails here with
            // ClassCastException.
            fragment.provinceBoundaryDao = (ProvinceBoundaryDao) ((FragmentComponentImpl) entryPoint).singletonComponent.provinceBoundaryDaoProvider.get();
        }
    }
}
