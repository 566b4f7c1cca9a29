/*
 * The factory calls savedStateHandle, then viewModelLifecycle, then build. build joins the two
 * parent components given at construction with the last handle stored.
 */
package provider;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ServiceComponentImpl;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component. The Hilt view-model factory hands it the SavedStateHandle
 * of the view model being created; each build() makes a new component around that handle.
 */
public final class SwitchProvider implements ViewModelComponentBuilder {

    public final AppComponent singletonComponent;

    public final ServiceComponentImpl serviceComponent;

    /**
     * Stays null until savedStateHandle is called. build passes whatever is there, so calling
     * build first hands the component a null handle.
     */
    public SavedStateHandle savedStateHandle;

    public SwitchProvider(AppComponent singletonComponent, ServiceComponentImpl serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public SwitchProvider savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        // Returning this lets the factory chain its calls on the builder.
        return this;
    }

    @Override
    public SwitchProvider viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call makes a new component, but every one shares the same two parent instances.
        return new ViewModelComponentImpl(singletonComponent, serviceComponent, savedStateHandle);
    }
}
