package app.di;

public final class ServiceComponentImpl implements t5.a_2, t5.f, u5.a_2 {

    public final AppComponent singletonComponent;

    public final ServiceComponentImpl self = this;

    public final v5.c serviceProvider;

    public ServiceComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The factory is wrapped once, at construction, and the result is kept for this
        // component's lifetime.
        this.serviceProvider = v5.a_2.a(new ProviderFactory());
    }
}
