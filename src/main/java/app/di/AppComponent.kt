/*
 * Builds and holds the app-wide object graph for Hilt injection. The constructor stores the
 * application context module and a CalendarMapper, then wraps one BindingProvider per binding
 * index in DoubleCheck, so each binding is created on its first get and the same instance is
 * returned afterwards. BindingProvider reads the other providers through this component, so init
 * assigns every field before any get can run, and no get happens during construction. The
 * entry-point methods cast the untyped provider results to concrete types, and the retained and
 * service builders hand out child components.
 */
package app.di

import android.app.Service
import com.garvevia.base.config.AdController
import com.garvevia.base.config.AppConfig
import com.garvevia.base.di.AdEntryPoint
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import di.HttpEntryPoint
import mapper.CalendarMapper
import okhttp3.OkHttpClient

public final class AppComponent(
    contextModule: ApplicationContextModule,
    calendarMapper: CalendarMapper
) : AdEntryPoint, FragmentGetContextFixEntryPoint, HttpEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ServiceComponentBuilderEntryPoint {

    /**
     * Providers are typed Any, so every reader casts, and the cast must match the object that the
     * index builds in BindingProvider.get or it throws ClassCastException.
     */
    @JvmField public val apiServiceProvider: Provider<Any>
    @JvmField public val appApiProvider: Provider<Any>
    @JvmField public val appConfigProvider: Provider<Any>
    @JvmField public val appDatabaseProvider: Provider<Any>
    @JvmField public val baseUrlProvider: Provider<Any>
    @JvmField public val cityPunchDaoProvider: Provider<Any>
    public val calendarMapper: CalendarMapper
    @JvmField public val adControllerProvider: Provider<Any>

    @JvmField public val contextModule: ApplicationContextModule
    @JvmField public val provinceBoundaryLoaderProvider: Provider<Any>
    @JvmField public val carDaoProvider: Provider<Any>
    @JvmField public val gsonProvider: Provider<Any>
    @JvmField public val collectLineDaoProvider: Provider<Any>
    @JvmField public val okHttpClientProvider: Provider<Any>
    @JvmField public val tripDaoProvider: Provider<Any>
    @JvmField public val retrofitProvider: Provider<Any>

    public val self: AppComponent

    @JvmField public val scheduleDaoProvider: Provider<Any>
    @JvmField public val punchRecordDaoProvider: Provider<Any>
    @JvmField public val provinceBoundaryDaoProvider: Provider<Any>

    init {
        this.self = this
        this.contextModule = contextModule
        this.calendarMapper = calendarMapper
        // Assignment order does not matter because DoubleCheck defers work to the first get. For
        // example, the first apiServiceProvider.get runs index 1, which pulls Retrofit (2), which
        // pulls the base URL (3), client (4) and Gson (5). Every later call returns the cached
        // ApiService.
        this.baseUrlProvider = DoubleCheck.provider<Any>(BindingProvider(this, 3))
        this.okHttpClientProvider = DoubleCheck.provider<Any>(BindingProvider(this, 4))
        this.gsonProvider = DoubleCheck.provider<Any>(BindingProvider(this, 5))
        this.retrofitProvider = DoubleCheck.provider<Any>(BindingProvider(this, 2))
        this.apiServiceProvider = DoubleCheck.provider<Any>(BindingProvider(this, 1))
        this.appConfigProvider = DoubleCheck.provider<Any>(BindingProvider(this, 0))
        this.adControllerProvider = DoubleCheck.provider<Any>(BindingProvider(this, 6))
        this.appDatabaseProvider = DoubleCheck.provider<Any>(BindingProvider(this, 9))
        this.provinceBoundaryDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 8))
        this.provinceBoundaryLoaderProvider = DoubleCheck.provider<Any>(BindingProvider(this, 7))
        this.cityPunchDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 10))
        this.appApiProvider = DoubleCheck.provider<Any>(BindingProvider(this, 11))
        this.collectLineDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 12))
        this.carDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 13))
        this.tripDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 14))
        this.scheduleDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 15))
        this.punchRecordDaoProvider = DoubleCheck.provider<Any>(BindingProvider(this, 16))
    }

    public final fun isDebuggable(): Boolean {
        // The result is not cached: every call reads the context flags again, and BindingProvider
        // calls this while building the HTTP client and the database.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)
        Preconditions.checkNotNullFromProvides(context)
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            return (context.applicationInfo.flags and 2) != 0
        } catch (e: Exception) {
            // Any failure reading the flags counts as not debuggable, so the client gets no body
            // logging and the database uses write-ahead logging.
            return false
        }
    }

    /**
     * Returns the AdController from index 6, not an AppConfig; the ad listeners reach it by
     * casting their AdEntryPoint to AppComponent.
     */
    override fun getConfig(): AdController {
        return this.adControllerProvider.get() as AdController
    }

    /**
     * Returns the same single AppConfig instance as webDependency, both from index 0.
     */
    override fun appConfig(): AppConfig = this.appConfigProvider.get() as AppConfig

    // What the web page (WebActivity) is injected with: the app configuration.
    public fun webDependency(): AppConfig = this.appConfigProvider.get() as AppConfig

    /**
     * Returns the same client instance that the Retrofit binding was built with.
     */
    override fun getOkHttpClient(): OkHttpClient = this.okHttpClientProvider.get() as OkHttpClient

    // No @DisableFragmentGetContextFix binding: the Hilt fragments keep their wrapper after detach.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The retained component of an activity, kept across configuration changes by the runtime.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is ignored and the same builder is returned for chaining.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

            // Each build creates a new ServiceComponentImpl tied to this component.
            override fun build(): ActivityRetainedComponent = ServiceComponentImpl(this@AppComponent)
        }

    // No service of the app injects anything, so a service component has nothing to hold.
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service is ignored and the builder is returned for chaining.
        override fun service(service: Service) = this

        // Each build yields a new component with no members.
        override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent {}
    }
}
