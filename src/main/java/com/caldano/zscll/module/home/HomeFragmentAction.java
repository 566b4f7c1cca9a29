/*
 * Runs one of two location actions on the held fragment when it is invoked with no arguments.
 */
package com.caldano.zscll.module.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 首页 Fragment 的无参回调
 *
 * kind 为 0 时启动定位，其余情况显示定位兜底。
 */
public final class HomeFragmentAction implements Function0<Unit> {
    public final int kind;
    public final HomeFragment fragment;
    public final boolean flag;

    public HomeFragmentAction(HomeFragment fragment, boolean flag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // Fetches the provider through getValue on each invoke. It then starts locating
                // with flag and a SearchResultCallback that carries the same fragment and flag.
                HomeLocationProvider provider = (HomeLocationProvider) fragment.locationProvider.getValue();
                boolean val = this.flag;
                provider.locate(val,
                        new SearchResultCallback(fragment, flag));
                return Unit.INSTANCE;
            default:
                // On this path the second argument is always true.
                this.fragment.showLocationFallback(this.flag, true);
                return Unit.INSTANCE;
        }
    }
}
