/*
 * Connects MainActivity to Hilt. An ActivityComponentManager built on first use supplies the
 * component. A listener added in the constructor runs once a context is available, and onCreate
 * gives the manager's SavedStateHandleHolder the default creation extras, which onDestroy clears.
 * View models come from a Hilt factory wrapped around the base factory.
 */
package com.caldano.zscll.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseMainActivity;
import com.garvevia.base.base.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager by handing generatedComponent() to a single
 * ActivityComponentManager that is created on first use.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMainActivity<T> implements GeneratedComponentManager<Object> {


    /**
     * Volatile so that, under the double-checked locking in getComponentManager, a thread that
     * reads a non-null value also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final Object componentLock = new Object();

    /**
     * Builds the manager at most once. The unlocked null check skips the lock on later calls, and
     * the second check inside the lock stops two racing threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Set in onCreate only when the application is a GeneratedComponentManager; otherwise it stays
     * null, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_MainActivity() {
        // Added in the constructor, with the argument 1, so the listener is registered before any
        // lifecycle callback can make a context available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // The extras are set only while the holder is invalid, so existing ones are kept.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
