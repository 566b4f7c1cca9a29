/*
 * Forwards CalendarView month and view changes to the calendar fragment: month changes update the
 * view model's year-month text, and view changes update the fragment's folded state.
 */
package com.caldano.zscll.module.calendar;

import com.caldano.zscll.databinding.FragmentNewCalendarBinding;
import com.haibin.calendarview.CalendarView;

public final class NewCalendarCallbacks implements CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener {
    public final NewCalendarFragment fragment;

    public NewCalendarCallbacks(NewCalendarFragment newCalendarFragment) {
        this.fragment = newCalendarFragment;
    }

    // Shows the visible year and month, e.g. "2024年5月".
    @Override
    public void onMonthChange(int i, int i2) {
        this.fragment.getViewModel().getYearMonthText().setValue(i + "\u5e74" + i2 + "\u6708");
    }

    // Passes the calendar layout's current state on to the fragment.
    @Override
    public void onViewChange(boolean isMonthView) {
        NewCalendarFragment newCalendarFragment = this.fragment;
        // The isMonthView argument goes unused; the folded state is read back from the binding's
        // calendar layout at the time of the callback.
        newCalendarFragment.setCalendarFolded(((FragmentNewCalendarBinding) newCalendarFragment.getBinding()).calendarLayout.c());
    }
}
