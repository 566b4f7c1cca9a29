/*
 * Supplies one of the calendar fragment's lazy values, picked by kind: 0 returns the binding's
 * liquidGlassSourceStub, and any other value first forces the fragment's dateFormatter and then
 * returns whatever j2.f.a() returns.
 */
package com.caldano.zscll.module.calendar;

import com.caldano.zscll.databinding.FragmentNewCalendarBinding;

import kotlin.jvm.functions.Function0;

public final class CalendarSupplier implements Function0 {
    public final int kind;
    public final NewCalendarFragment fragment;

    public CalendarSupplier(NewCalendarFragment newCalendarFragment, int i) {
        this.kind = i;
        this.fragment = newCalendarFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind is fixed in the constructor, so each instance always takes the same branch.
        switch (this.kind) {
            case 0:
                return ((FragmentNewCalendarBinding) this.fragment.getBinding()).liquidGlassSourceStub;
            default:
                // Makes sure the lazy value is created before the call.
                this.fragment.dateFormatter.getValue();
                return j2.f.a();
        }
    }
}
