/*
 * Acts as the retained component above activity components. It builds ActivityComponentImpl
 * instances and supplies one retained lifecycle object. That object is created lazily on the first
 * request and then reused for as long as this component lives.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {

    public final AppComponent singletonComponent;

    public final ServiceComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the lifecycle and every later get()
     * returns that same instance, with creation guarded across threads.
     */
    public final Provider<Object> serviceProvider;

    public ServiceComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceProvider = DoubleCheck.provider(new ProviderFactory());
    }

    /**
     * The activity passed to the builder is ignored; each build() returns a new
     * ActivityComponentImpl holding this component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(singletonComponent, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on ProviderFactory always creating a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
