/*
 * Gives the host activity its Hilt activity component, created lazily and only once, and ties it
 * to the activity's lifecycle. The constructor registers injection for when the context arrives.
 * onCreate binds the saved-state holder that the component manager keeps, and onDestroy clears it.
 * View models come from Hilt's activity factory.
 */
package com.garvevia.base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of FragmentAttachActivity, the host of most Hilt fragments: a fragment's component is
 * built from the component of the activity it is attached to, which this class hands out.
 */
public abstract class Hilt_FragmentAttachActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentLock; volatile lets threads that read it without the lock see
     * the finished instance.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public Hilt_FragmentAttachActivity() {
        // Registered in the constructor so inject runs as soon as the context is available, before
        // onCreate's body uses the component.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Nothing is injected into the host; the cast checks that its component is an activity component.
    public final void inject() {
        if (!injected) {
            injected = true;
            ActivityListener injector = (ActivityListener) generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is used only when the application is itself a Hilt component manager;
        // otherwise it stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras, so view models backed by
            // SavedStateHandle can be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models that Hilt does not provide can
        // still be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
