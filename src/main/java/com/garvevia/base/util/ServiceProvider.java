/*
 * Supplies values on demand through a single Function0 type: each instance keeps the id given at
 * construction, and invoke switches on it to return an existing singleton, a freshly built object,
 * a derived LiveData or a map loaded from the city repository. Many branches build a new object on
 * every call, so a caller that needs one shared value must keep the result itself. Instances share
 * no state of their own. Any id outside 0 to 26 yields Unit.INSTANCE instead of failing.
 */
package com.garvevia.base.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.di.AppComponent;

import app.util.TestEnvironment;
import dagger.hilt.EntryPoints;
import shared.SharedDefaults;
import subway.HomeCsvCityItem;

import com.garvevia.base.base.BaseConfig;
import com.garvevia.base.config.AppConfig;
import com.garvevia.base.di.AdEntryPoint;

import com.caldano.zscll.App;
import com.caldano.zscll.AppViewModel;
import com.caldano.zscll.data.net.RetrofitClient;
import com.caldano.zscll.module.calendar.NewCalendarFragment;
import com.caldano.zscll.module.calendar.NewCalendarMemoAdapter;
import com.caldano.zscll.module.home.AmapCityCodeResolver;
import com.caldano.zscll.module.home.BusLineInfoAmapSearcher;
import com.caldano.zscll.module.home.BusLineInfoAmapWebSearcher;
import com.caldano.zscll.module.home.HomeCityCsvRepository;
import com.caldano.zscll.module.home.HomeFragment;
import com.caldano.zscll.module.home.HomeRealtimeRepository;
import com.caldano.zscll.module.home.RoutePlanService;
import com.caldano.zscll.module.main.MainActivity;
import com.caldano.zscll.module.main.MineFragment;
import com.caldano.zscll.module.subway.SubwayDetailAdapter;
import com.caldano.zscll.module.weather.NewWeatherFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ServiceProvider implements Function0 {
    // Selects which value invoke() produces
    public final int id;

    /**
     * The id is not range-checked here; an unknown id only shows up as Unit when invoke runs.
     */
    public ServiceProvider(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    // Static reads whose values are unused only make sure the class is initialised
                    Map registry = BaseConfig.registry;
                    // The config comes from the entry point's appConfigProvider on the
                    // application, and the cast to AppComponent requires the entry point object to
                    // be that component.
                    return (AppConfig) ((AppComponent) (AdEntryPoint) EntryPoints.get(com.garvevia.base.base.BaseApp.application,
                            AdEntryPoint.class)).appConfigProvider.get();
                }
            case 1:
                return SharedDefaults.INSTANCE;
            case 2:
                // Each call wraps the user LiveData in a new mapped LiveData that runs
                // DispatchingFunction(1) on every user value; id 3 does the same with
                // DispatchingFunction(0).
                return Transformations.map((androidx.lifecycle.LiveData) UserLiveDataKt.getUserLiveData(), new DispatchingFunction(1));
            case 3:
                return Transformations.map((androidx.lifecycle.LiveData) UserLiveDataKt.getUserLiveData(), new DispatchingFunction(0));
            case 4:
                // Ids 4 and 5 return the client and Retrofit instance that RetrofitClient hands
                // out, not new ones.
                return RetrofitClient.sharedOkHttpClient();
            case 5:
                return RetrofitClient.sharedRetrofit();
            case 6:
                {
                    MutableLiveData liveData = App.Companion.getDefaultLocation();
                    // Returns the view model held by the App instance, which must already exist
                    // when this runs.
                    return (AppViewModel) App.instance.getAppViewModel();
                }
            case 7:
                return new NewCalendarMemoAdapter();
            case 8:
                return TestEnvironment.INSTANCE;
            case 9:
                return new Gson();
            case 10:
                // A new formatter on each call, since SimpleDateFormat keeps mutable state and is
                // not safe to share across threads.
                return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            case 11:
                return new BusLineInfoAmapWebSearcher();
            case 12:
                {
                    Object adcodePattern = AmapCityCodeResolver.adcodePattern;
                    Map registry = BaseConfig.registry;
                    BaseConfig app = com.garvevia.base.base.BaseApp.application;
                    // The resolver is built with the application object as its context.
                    return new AmapCityCodeResolver(app);
                }
            case 13:
                return new HomeRealtimeRepository();
            // Behaves like id 13; each call gives a separate repository.
            case 14:
                return new HomeRealtimeRepository();
            case 15:
                // Retrofit creates a RoutePlanService implementation bound to the base URL given
                // here.
                return (RoutePlanService) RetrofitClient.INSTANCE.createService(RoutePlanService.class, "https://restapi.amap.com/");
            case 16:
                {
                    Lazy cityIndex = HomeCityCsvRepository.Companion.getCityIndexLazy();
                    // getValue computes the lazy city index on the first call only; later calls
                    // return the same value.
                    return cityIndex.getValue();
                }
            case 17:
                return TestEnvironment.INSTANCE;
            case 18:
                {
                    Map registry = BaseConfig.registry;
                    BaseConfig app = com.garvevia.base.base.BaseApp.application;
                    return new BusLineInfoAmapSearcher(app);
                }
            case 19:
                {
                    Object result;
                    try {
                        Result.Companion companion = Result.Companion;
                        Object cityIndex = HomeCityCsvRepository.Companion.getCityIndexLazy();
                        Map registry = BaseConfig.registry;
                        BaseConfig app = com.garvevia.base.base.BaseApp.application;
                        // Reads all city rows through a repository built on the application
                        // object; any exception from here on is caught below.
                        Iterable cities = (Iterable) new HomeCityCsvRepository(app).loadCities();
                        // Sizes the map for the row count, at least 16: 30 rows give 30 / 0.75 + 1
                        // = 41, while a non-collection Iterable is assumed to hold 10, giving 14
                        // and then 16.
                        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cities, 10)), 16);
                        Map map = new LinkedHashMap<>(capacity);
                        for (HomeCsvCityItem item : (Iterable<HomeCsvCityItem>) cities) {
                            Pair pair = TuplesKt.to(item.adCode, item.cityName);
                            // A repeated adCode keeps its first position in the LinkedHashMap but
                            // takes the last city name seen.
                            map.put(pair.getFirst(), pair.getSecond());
                        }
                        result = map;
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        // Any Throwable is wrapped as a Result failure instead of propagating to
                        // the caller.
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    Map map = MapsKt.emptyMap();
                    // On failure an empty map is returned, so callers see no entries whether
                    // loading threw or there were no rows.
                    return (Map) (result instanceof Result.Failure ? map : result);
                }
            // Builds the same adCode-to-name map as id 19 with the same empty-map fallback,
            // reloading the rows on every call.
            case 20:
                {
                    Object result;
                    try {
                        Result.Companion companion = Result.Companion;
                        Object cityIndex = HomeCityCsvRepository.Companion.getCityIndexLazy();
                        Map registry = BaseConfig.registry;
                        BaseConfig app = com.garvevia.base.base.BaseApp.application;
                        Iterable cities = (Iterable) new HomeCityCsvRepository(app).loadCities();
                        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(cities, 10)), 16);
                        Map map = new LinkedHashMap<>(capacity);
                        for (HomeCsvCityItem item : (Iterable<HomeCsvCityItem>) cities) {
                            Pair pair = TuplesKt.to(item.adCode, item.cityName);
                            map.put(pair.getFirst(), pair.getSecond());
                        }
                        result = map;
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    Map map = MapsKt.emptyMap();
                    return (Map) (result instanceof Result.Failure ? map : result);
                }
            case 21:
                {
                    int i10 = MainActivity.DEFAULT_INDEX;
                    return TestEnvironment.INSTANCE;
                }
            case 22:
                {
                    int i11 = MainActivity.DEFAULT_INDEX;
                    // Ids 22 to 25 each return a new, unattached fragment instance on every call.
                    return new HomeFragment();
                }
            case 23:
                {
                    int i12 = MainActivity.DEFAULT_INDEX;
                    return new NewWeatherFragment();
                }
            case 24:
                {
                    int i13 = MainActivity.DEFAULT_INDEX;
                    return new NewCalendarFragment();
                }
            case 25:
                {
                    int i14 = MainActivity.DEFAULT_INDEX;
                    return new MineFragment();
                }
            case 26:
                // A new adapter per call, so adapters are never shared between lists.
                return new SubwayDetailAdapter();
            default:
                // Ids with no case return Unit.INSTANCE, which callers expecting a real value must
                // not cast.
                return Unit.INSTANCE;
        }
    }
}
