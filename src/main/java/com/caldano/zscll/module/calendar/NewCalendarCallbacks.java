package com.caldano.zscll.module.calendar;

import com.caldano.zscll.databinding.FragmentNewCalendarBinding;

/**
 * Forwards calendar view events to the fragment. Month changes update the view model's year-month
 * text, and layout changes update the folded flag.
 */
public final class NewCalendarCallbacks implements u2.p_2, u2.q_2 {
    public final NewCalendarFragment fragment;

    public NewCalendarCallbacks(NewCalendarFragment newCalendarFragment) {
        this.fragment = newCalendarFragment;
    }

    // Shows the visible year and month, e.g. "2024年5月".
    @Override
    public void a(int i, int i2) {
        this.fragment.getViewModel().yearMonthText.setValue(i + "\u5e74" + i2 + "\u6708");
    }

    // Passes the calendar layout's current state on to the fragment.
    public void b() {
        NewCalendarFragment newCalendarFragment = this.fragment;
        newCalendarFragment.setCalendarFolded(((FragmentNewCalendarBinding) newCalendarFragment.getBinding()).calendarLayout.c());
    }
}
