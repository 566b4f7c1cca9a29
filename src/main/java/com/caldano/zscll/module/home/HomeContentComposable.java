/*
 * Holds the arguments for one of two pull-to-refresh composables and replays them whenever Compose
 * invokes it with a Composer. The constructor that takes the home fragment and view model sets
 * mode 0, which calls HomePullRefreshContent. The constructor that takes a list and four strings
 * sets mode 1, which calls NewWeatherPullRefreshContent. The shared slots data, first through
 * fourth and callback carry different types in each mode, and invoke casts them back, so each
 * slot's type holds only for the mode its constructor set.
 */
package com.caldano.zscll.module.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.garvevia.base.base.CallbackDispatcher;
import com.garvevia.base.base.OnItemClickListener;
import com.caldano.zscll.module.weather.NewWeatherFragmentAction;
import com.caldano.zscll.module.weather.NewWeatherPullRefreshKt;

/**
 * 重组回调：mode 0 渲染首页下拉刷新内容，mode 1 渲染天气下拉刷新内容。
 */
public final class HomeContentComposable implements Function2 {
    /**
     * 0 selects the home content and any other value selects the weather content; only the
     * constructors assign it.
     */
    public final int mode;
    public final boolean flag;
    /**
     * Holds the weather list in mode 1 and the HomeLazyFactory in mode 0. first to fourth hold the
     * four strings, or the fragment, the view model and the two click listeners.
     */
    public final Object data;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function callback;
    public final Modifier modifier;
    /**
     * Change flags from the call site, reused on every invoke in place of the per-call argument.
     */
    public final int changedFlags;

    public HomeContentComposable(List list, String str, String str2, String str3, String str4, boolean z, NewWeatherFragmentAction newWeatherFragmentAction, Modifier modifier, int i) {
        this.mode = 1;
        this.data = list;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.flag = z;
        this.callback = newWeatherFragmentAction;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public HomeContentComposable(boolean z, HomeLazyFactory homeLazyFactory, HomeFragment homeFragment, HomeViewModel homeViewModel,
            OnItemClickListener lineAction, OnItemClickListener stationAction, CallbackDispatcher refreshAction,
            Modifier modifier, int i) {
        this.mode = 0;
        this.flag = z;
        this.data = homeLazyFactory;
        this.first = homeFragment;
        this.second = homeViewModel;
        this.third = lineAction;
        this.fourth = stationAction;
        this.callback = refreshAction;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Passes the captured flags, with their lowest bit set, through updateChangedFlags, and
        // hands the result to the target composable.
        int paramChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.mode) {
            case 0:
                boolean enabled = this.flag;
                HomeLazyFactory state = (HomeLazyFactory) data;
                HomeFragment fragment = (HomeFragment) first;
                HomeViewModel viewModel = (HomeViewModel) second;
                OnItemClickListener leftAction = (OnItemClickListener) third;
                OnItemClickListener rightAction = (OnItemClickListener) fourth;
                CallbackDispatcher refreshAction = (CallbackDispatcher) callback;
                Modifier modifier = this.modifier;
                // The HomeLazyFactory and the CallbackDispatcher are passed as Function0 and
                // Function1. If either does not implement that interface, the cast throws
                // ClassCastException.
                HomePullRefreshContentKt.HomePullRefreshContent(enabled,
                        (kotlin.jvm.functions.Function0) state, fragment, viewModel,
                        leftAction, rightAction,
                        (kotlin.jvm.functions.Function1) refreshAction, modifier,
                        composer2, paramChanged, 0);
                break;
            default:
                boolean enabled2 = this.flag;
                List ids = (List) data;
                String title = (String) first;
                String subtitle = (String) second;
                String code = (String) third;
                String icon = (String) fourth;
                NewWeatherFragmentAction dispatcher2 = (NewWeatherFragmentAction) this.callback;
                Modifier modifier2 = this.modifier;
                // The argument order differs from the constructor: the boolean comes after the
                // four strings.
                NewWeatherPullRefreshKt.NewWeatherPullRefreshContent(ids,
                        title, subtitle, code, icon, enabled2,
                        dispatcher2, modifier2,
                        composer2, paramChanged, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
