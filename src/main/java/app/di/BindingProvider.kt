/*
 * Creates the object for one binding index of AppComponent: get switches on index and pulls its
 * inputs through the component's other providers, which are memoized, so shared inputs are built
 * once. In the network chain, the base URL (3), OkHttp client (4) and Gson (5) feed Retrofit (2),
 * which yields ApiService (1) and AppApi (11), and ApiService feeds AppConfig (0) and AdController
 * (6). In the storage chain, the Room database (9) yields every DAO (8, 10, 12 to 16), and the
 * province DAO feeds ProvinceBoundaryLoader (7). The debuggable flag switches HTTP logging and the
 * database journal mode.
 */
package app.di

import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garvevia.base.config.AdController
import com.garvevia.base.config.AppConfig
import com.garvevia.base.data.net.ApiService
import com.garvevia.base.data.net.NullableBooleanAdapter
import com.garvevia.base.di.HttpLoggingInterceptor.Level
import com.garvevia.base.di.LocalHttpInterceptor
import com.garvevia.base.di.LoggingInterceptor
import com.garvevia.base.di.LoggingOptions
import com.garvevia.base.di.QueryInterceptor
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.data.net.AppApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.TypeAdapters
import app.db.impl.ProvinceBoundaryDao
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import textconverter.TextConverterFactory

/**
 * Holds no cache of its own: calling get on an unwrapped instance builds a new object every time,
 * so sharing relies on AppComponent wrapping it in DoubleCheck.
 */
class BindingProvider(
    val component: AppComponent,
    val index: Int
) : Provider<Any> {

    override fun get(): Any {
        return when (this.index) {
            // AppConfig and AdController (index 6) receive the same ApiService instance and the
            // application context.
            0 -> {
                val apiService = component.apiServiceProvider.get() as ApiService
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                AppConfig(apiService, context)
            }
            1 -> {
                val component2 = component
                component2.calendarMapper
                // Retrofit creates an implementation of the ApiService interface that issues its
                // calls through the shared Retrofit.
                val apiService = (component2.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
                Preconditions.checkNotNullFromProvides(apiService)
                apiService
            }
            2 -> {
                val component3 = component
                component3.calendarMapper
                val str = component3.baseUrlProvider.get() as String
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                val gson = component.gsonProvider.get() as Gson
                // Retrofit tries converter factories in the order they were added, so
                // TextConverterFactory gets the first chance at each type and Gson handles what it
                // declines. The two QueryInterceptor call adapter factories are tried the same
                // way, 1 before 0.
                Retrofit.Builder()
                    .baseUrl(str)
                    .addConverterFactory(TextConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(QueryInterceptor(1))
                    .addCallAdapterFactory(QueryInterceptor(0))
                    .client(okHttpClient)
                    .build()
            }
            // Base URL for Retrofit, read as a String by index 2.
            3 -> "http://203.0.113.10:3001"

            4 -> {
                val component4 = component
                component4.calendarMapper
                val isDebuggable = component4.isDebuggable()
                // OkHttp runs application interceptors in the order they were added, so the
                // logging interceptor sees each call before LocalHttpInterceptor. When debuggable
                // it logs full bodies at Level.BODY; otherwise Level.NONE logs nothing. Only the
                // connect timeout is set, to 10 seconds, so read and write timeouts keep OkHttp's
                // defaults.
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
                    .addInterceptor(LocalHttpInterceptor)
                    .connectTimeout(10L, TimeUnit.SECONDS)

                builder.build().let {
                    Preconditions.checkNotNullFromProvides(it)
                    it
                }

            }

            5 -> {
                val component5 = component
                component5.calendarMapper
                // serializeNulls makes null fields appear as JSON null instead of being omitted.
                val gsonBuilder: GsonBuilder = GsonBuilder().serializeNulls()
                // This factory matches both primitive boolean and boxed Boolean, so
                // NullableBooleanAdapter replaces Gson's built-in handling for either.
                gsonBuilder.registerTypeAdapterFactory(
                    TypeAdapters.newFactory(
                        Boolean::class.java,
                        Boolean::class.javaObjectType,
                        NullableBooleanAdapter()
                    )
                )
                gsonBuilder.create().let {
                    Preconditions.checkNotNullFromProvides(
                        it
                    )
                    it
                }
            }
            6 -> {
                val apiService = component.apiServiceProvider.get() as ApiService
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                AdController(apiService, context)
            }
            7 -> {
                // Getting the DAO opens the database through index 8 and then 9 on first use.
                val provinceBoundaryDao = component.provinceBoundaryDaoProvider.get() as ProvinceBoundaryDao
                ProvinceBoundaryLoader(provinceBoundaryDao)
            }
            8 -> {
                val appDatabase = component.appDatabaseProvider.get() as AppDatabase
                // Every DAO binding takes its DAO from the one shared AppDatabase instance.
                val provinceBoundaryDao = appDatabase.provinceBoundaryDao()
                Preconditions.checkNotNullFromProvides(provinceBoundaryDao)
                provinceBoundaryDao
            }
            9 -> {
                val context2 = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                Preconditions.checkNotNullFromProvides(context2)

                val isDebuggable2 = component.isDebuggable()
                // Debuggable builds use TRUNCATE journaling; other builds, including ones where
                // the flag cannot be read, use write-ahead logging.
                val journalMode =
                    if (isDebuggable2) RoomDatabase.JournalMode.TRUNCATE else RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING

                // The database is stored under the name AppDatabase.db in the app's database
                // directory.
                val builder2 = Room.databaseBuilder(
                    context2,
                    AppDatabase::class.java,
                    "AppDatabase.db"
                ).setJournalMode(journalMode)
                if (isDebuggable2) {
                    // Only when debuggable, every SQL statement and its bind arguments go to
                    // logcat under the tag AppDatabase, on a single-thread executor created along
                    // with this database.
                    builder2.setQueryCallback(
                        RoomDatabase.QueryCallback { sqlQuery, bindArgs -> Log.d("AppDatabase", "SQL: $sqlQuery args: $bindArgs") },
                        Executors.newSingleThreadExecutor()
                    )
                }
                builder2.build().let {
                    Preconditions.checkNotNullFromProvides(it)
                    it
                }
            }
            10 -> (component.appDatabaseProvider.get() as AppDatabase).cityPunchDao().let { Preconditions.checkNotNullFromProvides(it); it }
            // Uses the same Retrofit as ApiService, so AppApi shares the base URL, converters and
            // client.
            11 -> (component.retrofitProvider.get() as Retrofit).create(AppApi::class.java).let {
                Preconditions.checkNotNullFromProvides(it)
                it
            }
            12 -> {
                val appDatabase2 = component.appDatabaseProvider.get() as AppDatabase
                val collectLineDao = appDatabase2.collectLineDao()
                Preconditions.checkNotNullFromProvides(collectLineDao)
                collectLineDao
            }
            13 -> {
                val appDatabase3 = component.appDatabaseProvider.get() as AppDatabase
                val carDao = appDatabase3.carDao()
                Preconditions.checkNotNullFromProvides(carDao)
                carDao
            }
            14 -> {
                val appDatabase4 = component.appDatabaseProvider.get() as AppDatabase
                val tripDao = appDatabase4.tripDao()
                Preconditions.checkNotNullFromProvides(tripDao)
                tripDao
            }
            15 -> {
                val appDatabase5 = component.appDatabaseProvider.get() as AppDatabase
                val scheduleDao = appDatabase5.scheduleDao()
                Preconditions.checkNotNullFromProvides(scheduleDao)
                scheduleDao
            }
            16 -> {
                val appDatabase6 = component.appDatabaseProvider.get() as AppDatabase
                val punchRecordDao = appDatabase6.punchRecordDao()
                Preconditions.checkNotNullFromProvides(punchRecordDao)
                punchRecordDao
            }
            else -> {
                // Any index outside 0 to 16, such as 17, throws AssertionError carrying the index.
                throw AssertionError(this.index)
            }
        }
    }
}
