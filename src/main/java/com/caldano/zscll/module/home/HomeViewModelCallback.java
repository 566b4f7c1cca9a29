/*
 * One-argument callback that asks the stored HomeViewModel to rebuild its items, with kind
 * choosing the flag it passes.
 */
package com.caldano.zscll.module.home;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeViewModelCallback implements Function1 {
    /**
     * Kinds 0 and 1 call rebuildItems(true), while 2 and any other value call rebuildItems(false).
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeViewModelCallback(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each branch casts the argument first: kind 0 expects a List, 1 a Boolean, 2 a
                // Map, others a Boolean. Any other non-null type throws ClassCastException before
                // the rebuild; null passes every cast.
                List list = (List) obj;
                this.viewModel.rebuildItems(true);
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                this.viewModel.rebuildItems(true);
                return Unit.INSTANCE;
            case 2:
                Map map = (Map) obj;
                this.viewModel.rebuildItems(false);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                this.viewModel.rebuildItems(false);
                return Unit.INSTANCE;
        }
    }
}
