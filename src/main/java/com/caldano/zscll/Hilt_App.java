/*
 * Supplies the app's single dependency graph. componentManager holds a supplier that builds
 * AppComponent from an ApplicationContextModule of this app and a CalendarMapper, and
 * generatedComponent returns what the manager holds.
 */
package com.caldano.zscll;

import app.di.AppComponent;

import com.garvevia.base.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import mapper.CalendarMapper;

/**
 * Base of App. It hands out the application component, built on first use, so that
 * EntryPoints.get(app, ...) and every Hilt activity and fragment reach the same AppComponent.
 */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Hilt_App.this, not the anonymous supplier, gives the module its application context.
            return new AppComponent(new ApplicationContextModule(Hilt_App.this), new CalendarMapper(0));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
