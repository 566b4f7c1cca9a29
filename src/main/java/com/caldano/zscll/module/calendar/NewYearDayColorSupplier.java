/*
 * Resolves one of two color resources for a new-year day view holder, picked by kind: 0 gives the
 * black day color, and any other value gives holiday blue.
 */
package com.caldano.zscll.module.calendar;

import androidx.core.content.ContextCompat;

import com.caldano.zscll.R;

import kotlin.jvm.functions.Function0;

public final class NewYearDayColorSupplier implements Function0 {
    public final int kind;
    public final NewYearDayAdapter.NewYearDayViewHolder holder;

    public NewYearDayColorSupplier(NewYearDayAdapter.NewYearDayViewHolder newYearDayViewHolder, int i) {
        this.kind = i;
        this.holder = newYearDayViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Looked up on each invoke through the holder's root view context; the int is
                // boxed because Function0 returns Object.
                return Integer.valueOf(ContextCompat.getColor(this.holder.binding.getRoot().getContext(), R.color.new_year_day_black));
            default:
                return Integer.valueOf(ContextCompat.getColor(this.holder.binding.getRoot().getContext(), R.color.new_year_holiday_blue));
        }
    }
}
