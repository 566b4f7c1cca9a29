/*
 * Renders the home pull-to-refresh area inside MaterialTheme each time Compose invokes it. It
 * observes the view model's isRefreshing LiveData as State. It then builds the content lambda from
 * the captured factory, fragment, view model, two item listeners, refresh handler and that State.
 * The lambda, remembered by the composer, becomes the theme's content. When Compose reports no
 * change and the composer allows skipping, the whole body is skipped.
 */
package com.caldano.zscll.module.home;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.garvevia.base.base.CallbackDispatcher;
import com.garvevia.base.base.OnItemClickListener;

/**
 * Compose 下拉刷新内容区。
 *
 * 观察 ViewModel 的刷新状态，并在 MaterialTheme 中渲染下拉刷新内容。
 */
public final class HomeRefreshComposable implements Function2 {
    public final HomeViewModel viewModel;
    public final HomeLazyFactory uiState;
    public final HomeFragment fragment;
    public final OnItemClickListener leftAction;
    public final OnItemClickListener rightAction;
    public final CallbackDispatcher refreshHandler;

    public HomeRefreshComposable(HomeViewModel viewModel,
            HomeLazyFactory uiState,
            HomeFragment fragment,
            OnItemClickListener leftAction, OnItemClickListener rightAction, CallbackDispatcher refreshHandler) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.fragment = fragment;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.refreshHandler = refreshHandler;
    }

    @Override
    public final Object invoke(Object fromComposer, Object changed) {
        Composer composer = (Composer) fromComposer;
        int intValue = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the group
        // ends without rendering. For example, changed 2 skips, while 0 or 3 renders.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and trace end calls run only while a composition trace is active,
            // and they must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1180588696, intValue, -1, "com.caldano.zscll.module.home.bindPullRefreshContent.<anonymous> (HomeComposeBinder.kt:27)");
            }
            // Starts at FALSE, so the first frame renders as not refreshing until the LiveData
            // emits.
            State isRefreshing = LiveDataAdapterKt.observeAsState(this.viewModel.isRefreshing(), Boolean.FALSE, composer, 48);
            HomeLazyFactory uiStateVal = this.uiState;
            // uiState must implement Function0; otherwise this cast throws ClassCastException.
            Object themeContent =
                    PullRefreshContentLambdaKt.homePullRefreshContent((kotlin.jvm.functions.Function0) uiStateVal,
                            fragment, viewModel,
                            leftAction, rightAction,
                            refreshHandler, isRefreshing);
            // The three null theme arguments fall back to MaterialTheme's defaults, as the
            // trailing mask 7 marks. rememberComposableLambda keeps one lambda instance across
            // recompositions.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(475292996, true, themeContent, composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
