/*
 * Connects SplashActivity to Hilt. An ActivityComponentManager created on first use supplies the
 * component, and a listener added in the constructor runs once a context is available. onCreate
 * passes the default creation extras to the manager's SavedStateHandleHolder, and onDestroy clears
 * the holder. View models come from a Hilt factory around the base one.
 */
package com.caldano.zscll.module.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseSplashActivity;
import com.garvevia.base.base.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager by handing generatedComponent() to a single
 * ActivityComponentManager that is created on first use.
 */
public abstract class Hilt_SplashActivity extends BaseSplashActivity implements GeneratedComponentManager<Object> {


    /**
     * Volatile so the double-checked locking in getComponentManager never hands another thread a
     * manager that is only partly built.
     */
    public volatile ActivityComponentManager componentManager;


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final Object componentLock = new Object();

    /**
     * The lock is taken only while the field is still null; the inner check keeps two racing
     * threads from creating two managers.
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
     * Assigned in onCreate only if the application is a GeneratedComponentManager; it stays null
     * otherwise, hence the check in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered in the constructor, with the argument 2, so the listener exists before any
        // lifecycle callback can make a context available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // The extras are set only while the holder is still invalid.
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
