/*
 * Performs member injection for two activities, picked by kind, at the moment each activity
 * receives its context. Each branch reads and sets that activity's own injected flag, so repeated
 * callbacks inject at most once. Kind 1 writes MainActivity's dataHelper from the singleton
 * component's provider.
 */
package com.garvevia.base.base;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityComponentImpl;

import com.caldano.zscll.data.helper.ProvinceBoundaryLoader;
import com.caldano.zscll.module.main.Hilt_MainActivity;
import com.caldano.zscll.module.main.Hilt_SplashActivity;
import com.caldano.zscll.module.main.MainActivity;
import com.caldano.zscll.module.main.MainActivityInjector;
import com.caldano.zscll.module.main.SplashActivityInjector;

/**
 * Registered by a Hilt activity in its constructor. When the activity gets its context (early in
 * onCreate), its members are injected once from its activity component: kind 1 is MainActivity,
 * whose province-boundary loader comes from the application component; kind 2 is SplashActivity,
 * which has nothing to inject.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final ComponentActivity activity;

    public final int kind;

    public ContextAvailableListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                Hilt_MainActivity<?> main = (Hilt_MainActivity<?>) activity;
                // The flag is set before injecting, so a second context-available callback on the
                // same instance finds it true and skips the block.
                if (!main.injected) {
                    main.injected = true;
                    // These casts need the component to be ActivityComponentImpl; the loader is
                    // read through its singletonComponent field.
                    MainActivityInjector injector = (MainActivityInjector) main.generatedComponent();
                    ((MainActivity) main).dataHelper = (ProvinceBoundaryLoader) ((ActivityComponentImpl) injector).singletonComponent.provinceBoundaryLoaderProvider.get();
                }
                break;
            }
            // Every kind other than 1 lands here, so an activity that is not a Hilt_SplashActivity
            // fails the cast with ClassCastException.
            default: {
                Hilt_SplashActivity splash = (Hilt_SplashActivity) activity;
                if (!splash.injected) {
                    splash.injected = true;
                    SplashActivityInjector injector = (SplashActivityInjector) splash.generatedComponent();
                }
                break;
            }
        }
    }
}
