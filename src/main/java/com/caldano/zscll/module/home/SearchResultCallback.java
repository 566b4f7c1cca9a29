package com.caldano.zscll.module.home;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import subway.HomeLocationPoint;

/**
 * retry is forwarded unchanged to every handler.
 */
public final class SearchResultCallback implements Function1 {

    public final HomeFragment fragment;
    public final boolean retry;

    public SearchResultCallback(HomeFragment homeFragment, boolean retry) {
        this.fragment = homeFragment;
        this.retry = retry;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit;
        Result result = (Result) obj;
        HomeFragment homeFragment = this.fragment;
        boolean retry = this.retry;
        // A fragment that is no longer added only hides its loading indicator, and the result is
        // dropped.
        if (homeFragment.isAdded()) {
            Object value = results.Results.unbox(result);
            // A Result is either success or failure, so exactly one of the two handlers runs.
            if (!(value instanceof Result.Failure)) {
                homeFragment.moveToLocation((HomeLocationPoint) value, retry);
            }
            Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
            if (error != null) {
                homeFragment.showLocationFallback(retry, false);
            }
            unit = Unit.INSTANCE;
        } else {
            homeFragment.hideLoading(retry);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
