package com.caldano.zscll.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseMainActivity;
import com.garvevia.base.base.ContextAvailableListener;

import s5.DefaultViewModelFactories;
import t5.ActivityComponentManager;
import t5.SavedStateHandleHolder;
import u5.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager by handing b() to a single ActivityComponentManager that is
 * created on first use.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseMainActivity<T> implements GeneratedComponentManager {


    public volatile ActivityComponentManager componentManager;


    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final Object componentLock = new Object();

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_MainActivity() {
        // The listener is registered in the constructor, so it is in place before any lifecycle
        // callback runs.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application also implements
        // GeneratedComponentManager. Otherwise savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().c();
            // Field a is filled only when it is empty, so an existing value is kept.
            if (savedStateHandleHolder.a == null) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped the setup branch.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(
                this, super.getDefaultViewModelProviderFactory());
    }

}
