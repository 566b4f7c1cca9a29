package com.caldano.zscll.module.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseSplashActivity;
import com.garvevia.base.base.ContextAvailableListener;

import s5.DefaultViewModelFactories;
import t5.ActivityComponentManager;
import t5.SavedStateHandleHolder;
import u5.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager by handing b() to a single ActivityComponentManager that is
 * created on first use.
 */
public abstract class Hilt_SplashActivity extends BaseSplashActivity implements GeneratedComponentManager {


    public volatile ActivityComponentManager componentManager;


    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final Object componentLock = new Object();

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field avoids the lock after the first call, and the
        // inner check stops two threads from each creating a manager.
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

    public Hilt_SplashActivity() {
        // The listener is registered in the constructor, so it exists before any lifecycle
        // callback.
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This branch is skipped when the application does not implement
        // GeneratedComponentManager, and the holder then stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().c();
            // Field a is written only when it is still null.
            if (savedStateHandleHolder.a == null) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when the onCreate branch did not run.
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
