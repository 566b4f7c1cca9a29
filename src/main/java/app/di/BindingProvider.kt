package app.di

import androidx.room.Room
import androidx.room.RoomDatabase
import com.garvevia.base.config.AdController
import com.garvevia.base.config.AppConfig
import com.garvevia.base.data.net.ApiService
import com.garvevia.base.data.net.NullableBooleanAdapter
import com.garvevia.base.di.HttpLoggingInterceptor.Level
import com.garvevia.base.di.LoggingInterceptor
import com.garvevia.base.di.LoggingOptions
import com.garvevia.base.di.QueryInterceptor
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.data.net.AppApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.TypeAdapters
import app.ad.util.CommonUtils
import converter.GsonConverterFactory
import app.db.impl.ProvinceBoundaryDao
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import provider.InstanceProvider
import retrofit2.Retrofit
import textconverter.TextConverterFactory

class BindingProvider(
    val component: AppComponent,
    val index: Int
) : InstanceProvider<Any> {

    override fun get(): Any {
        return when (this.index) {
            0 -> {
                val apiService = component.apiService.get() as ApiService
                val context = component.contextModule.provideContext()
                CommonUtils.checkProvided(context)
                AppConfig(apiService, context)
            }
            1 -> {
                val component2 = component
                component2.calendarMapper
                val apiService = (component2.retrofit.get() as Retrofit).create(ApiService::class.java)
                CommonUtils.checkProvided(apiService)
                apiService
            }
            2 -> {
                val component3 = component
                component3.calendarMapper
                val str = component3.baseUrl.get() as String
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                val gson = component.gson.get() as Gson
                Retrofit.Builder()
                    .baseUrl(str)
                    .addConverterFactory(TextConverterFactory())
                    .addConverterFactory(GsonConverterFactory(gson))
                    .addCallAdapterFactory(QueryInterceptor(1))
                    .addCallAdapterFactory(QueryInterceptor(0))
                    .client(okHttpClient)
                    .build()
            }
            3 -> "http://203.0.113.10:3001"

            4 -> {
                val component4 = component
                component4.calendarMapper
                val isDebuggable = component4.isDebuggable()
                val builder = OkHttpClient.Builder()
                    .addInterceptor(
                        LoggingInterceptor(LoggingOptions().also { it.debug = isDebuggable })
                            .also {
                                if (isDebuggable) {
                                    it.level = Level.BODY
                                } else {
                                    it.level = Level.NONE
                                }
                            })
                    .connectTimeout(10L, TimeUnit.SECONDS)

                builder.build().let {
                    CommonUtils.checkProvided(it)
                    it
                }

            }

            5 -> {
                val component5 = component
                component5.calendarMapper
                val gsonBuilder: GsonBuilder = GsonBuilder().serializeNulls()
                gsonBuilder.registerTypeAdapterFactory(
                    TypeAdapters.newFactory(
                        Boolean::class.java,
                        Boolean::class.java,
                        NullableBooleanAdapter()
                    )
                )
                gsonBuilder.create().let {
                    CommonUtils.checkProvided(
                        it
                    )
                    it
                }
            }
            6 -> {
                val apiService = component.apiService.get() as ApiService
                val context = component.contextModule.provideContext()
                CommonUtils.checkProvided(context)
                AdController(apiService, context)
            }
            7 -> {
                val provinceBoundaryDao = component.userDao.get() as ProvinceBoundaryDao
                ProvinceBoundaryLoader(provinceBoundaryDao)
            }
            8 -> {
                val appDatabase = component.appDatabase.get() as AppDatabase
                val provinceBoundaryDao = appDatabase.provinceBoundaryDao()
                CommonUtils.checkProvided(provinceBoundaryDao)
                provinceBoundaryDao
            }
            9 -> {
                val context2 = component.contextModule.provideContext()
                CommonUtils.checkProvided(context2)

                val isDebuggable2 = component.isDebuggable()
                val journalMode =
                    if (isDebuggable2) RoomDatabase.JournalMode.TRUNCATE else RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING

                val builder2 = Room.databaseBuilder(
                    context2,
                    AppDatabase::class.java,
                    "AppDatabase.db"
                ).setJournalMode(journalMode)
                if (isDebuggable2) {
                    builder2.setQueryCallback(
                        androidx.compose.ui.graphics.colorspace.a_2(18),
                        Executors.newSingleThreadExecutor()
                    )
                }
                builder2.build().let {
                    CommonUtils.checkProvided(it)
                    it
                }
            }
            10 -> (component.appDatabase.get() as AppDatabase).cacheDao().let { CommonUtils.checkProvided(it); it }
            11 -> (component.retrofit.get() as Retrofit).create(AppApi::class.java).let {
                CommonUtils.checkProvided(it)
                it
            }
            12 -> {
                val appDatabase2 = component.appDatabase.get() as AppDatabase
                val historyDao = appDatabase2.historyDao()
                CommonUtils.checkProvided(historyDao)
                historyDao
            }
            13 -> {
                val appDatabase3 = component.appDatabase.get() as AppDatabase
                val favoriteDao = appDatabase3.favoriteDao()
                CommonUtils.checkProvided(favoriteDao)
                favoriteDao
            }
            14 -> {
                val appDatabase4 = component.appDatabase.get() as AppDatabase
                val recordDao = appDatabase4.recordDao()
                CommonUtils.checkProvided(recordDao)
                recordDao
            }
            15 -> {
                val appDatabase5 = component.appDatabase.get() as AppDatabase
                val settingsDao = appDatabase5.settingsDao()
                CommonUtils.checkProvided(settingsDao)
                settingsDao
            }
            16 -> {
                val appDatabase6 = component.appDatabase.get() as AppDatabase
                val statsDao = appDatabase6.statsDao()
                CommonUtils.checkProvided(statsDao)
                statsDao
            }
            else -> {
                throw AssertionError(this.index)
            }
        }
    }
}
