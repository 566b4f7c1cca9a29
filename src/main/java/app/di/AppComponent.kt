package app.di

import builderentry.BuilderEntryPoint
import com.garvevia.base.config.AdController
import com.garvevia.base.di.AdEntryPoint
import app.ad.util.CommonUtils
import componentmarker.ComponentMarker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import entrypoint.HttpEntryPoint
import mapper.CalendarMapper
import provider.InstanceProvider
import provider.Providers
import serviceentry.ServiceEntryPoint

public final class AppComponent(
    contextModule: ApplicationContextModule,
    calendarMapper: CalendarMapper
) : AdEntryPoint, ObserverWrapper, HttpEntryPoint, BuilderEntryPoint, ComponentMarker, ServiceEntryPoint {

    public val apiService: InstanceProvider<Any>
    public val appApi: InstanceProvider<Any>
    public val appConfig: InstanceProvider<Any>
    public val appDatabase: InstanceProvider<Any>
    public val baseUrl: InstanceProvider<Any>
    public val cacheDao: InstanceProvider<Any>
    public val calendarMapper: CalendarMapper
    public val configRepository: InstanceProvider<Any>

    public val contextModule: ApplicationContextModule
    public val dataRepository: InstanceProvider<Any>
    public val favoriteDao: InstanceProvider<Any>
    public val gson: InstanceProvider<Any>
    public val historyDao: InstanceProvider<Any>
    public val okHttpClient: InstanceProvider<Any>
    public val recordDao: InstanceProvider<Any>
    public val retrofit: InstanceProvider<Any>

    public val self: AppComponent

    public val settingsDao: InstanceProvider<Any>
    public val statsDao: InstanceProvider<Any>
    public val userDao: InstanceProvider<Any>

    init {
        this.self = this
        this.contextModule = contextModule
        this.calendarMapper = calendarMapper
        this.baseUrl = Providers.cached(BindingProvider(this, 3))
        this.okHttpClient = Providers.cached(BindingProvider(this, 4))
        this.gson = Providers.cached(BindingProvider(this, 5))
        this.retrofit = Providers.cached(BindingProvider(this, 2))
        this.apiService = Providers.cached(BindingProvider(this, 1))
        this.appConfig = Providers.cached(BindingProvider(this, 0))
        this.configRepository = Providers.cached(BindingProvider(this, 6))
        this.appDatabase = Providers.cached(BindingProvider(this, 9))
        this.userDao = Providers.cached(BindingProvider(this, 8))
        this.dataRepository = Providers.cached(BindingProvider(this, 7))
        this.cacheDao = Providers.cached(BindingProvider(this, 10))
        this.appApi = Providers.cached(BindingProvider(this, 11))
        this.historyDao = Providers.cached(BindingProvider(this, 12))
        this.favoriteDao = Providers.cached(BindingProvider(this, 13))
        this.recordDao = Providers.cached(BindingProvider(this, 14))
        this.settingsDao = Providers.cached(BindingProvider(this, 15))
        this.statsDao = Providers.cached(BindingProvider(this, 16))
    }

    public final fun isDebuggable(): Boolean {
        val context = this.contextModule.provideContext()
        CommonUtils.checkProvided(context)
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            return (context.applicationInfo.flags and 2) != 0
        } catch (e: Exception) {
            return false
        }
    }

    override fun getConfig(): AdController {
        return this.configRepository.get() as AdController
    }
}
