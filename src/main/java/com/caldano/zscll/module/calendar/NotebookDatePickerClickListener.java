/*
 * Handles the notebook date picker dialog's buttons through one listener class, with kind choosing
 * the action: 0 and 1 switch to solar or lunar mode, 2 jumps to today, 3 closes, and any other
 * value confirms. Confirming turns the chosen solar date into local-midnight milliseconds and
 * stores it in the parent NotebookFragment's view model before closing.
 */
package com.caldano.zscll.module.calendar;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;

public final class NotebookDatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final NotebookDatePickerDialogFragment dialog;

    public NotebookDatePickerClickListener(NotebookDatePickerDialogFragment notebookDatePickerDialogFragment, int i) {
        this.kind = i;
        this.dialog = notebookDatePickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.setCalendarType(CalendarType.SOLAR);
                break;
            case 1:
                this.dialog.setCalendarType(CalendarType.LUNAR);
                break;
            case 2:
                NotebookDatePickerDialogFragment notebookDatePickerDialogFragment = this.dialog;
                SolarYmd today = NotebookDatePickerDialogFragment.Companion.todaySolar();
                // Today is shown in whatever mode the dialog is in, keyed on the calendar type's
                // ordinal: 0 applies the solar date as is, and 1 converts it to lunar first.
                int ordinal = notebookDatePickerDialogFragment.calendarType.ordinal();
                if (ordinal == 0) {
                    notebookDatePickerDialogFragment.applySolar(today);
                    break;
                } else if (ordinal == 1) {
                    LunarYmd lunar = NotebookDatePickerDialogFragment.Companion.solarToLunar(today);
                    if (lunar == null) {
                        // No lunar date for it: fall back to solar mode.
                        NotebookDatePickerDialogFragment.Companion.setDefaultCalendarType(CalendarType.SOLAR);
                        notebookDatePickerDialogFragment.calendarType = CalendarType.SOLAR;
                        notebookDatePickerDialogFragment.applySolar(today);
                        // Runs after both the companion default and this dialog's type have
                        // switched, so the mode buttons match the solar date now shown.
                        notebookDatePickerDialogFragment.updateModeButtons();
                        break;
                    } else {
                        notebookDatePickerDialogFragment.applyLunar(lunar);
                        break;
                    }
                } else {
                    // Any other ordinal ends in Kotlin's exhaustive-when exception.
                    throw new NoWhenBranchMatchedException();
                }
            case 3:
                this.dialog.dismissAllowingStateLoss();
                break;
            default:
                NotebookDatePickerDialogFragment notebookDatePickerDialogFragment2 = this.dialog;
                SolarYmd solarYmd = notebookDatePickerDialogFragment2.currentSelection();
                // A null selection falls back to today, so confirming always has a date to
                // deliver.
                if (solarYmd == null) {
                    solarYmd = NotebookDatePickerDialogFragment.Companion.todaySolar();
                }
                Calendar calendar = Calendar.getInstance();
                // clear() plus the explicit zeros give local midnight; field 14 is
                // Calendar.MILLISECOND, which is already zero after clear().
                calendar.clear();
                calendar.set(solarYmd.year, solarYmd.month - 1, solarYmd.day, 0, 0, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                Fragment parentFragment = notebookDatePickerDialogFragment2.getParentFragment();
                NotebookDatePickerHost notebookDatePickerHost = null;
                // A parent that is not a NotebookDatePickerHost receives nothing, but the dialog
                // still closes below.
                if (parentFragment instanceof NotebookDatePickerHost) {
                    notebookDatePickerHost = (NotebookDatePickerHost) parentFragment;
                }
                if (notebookDatePickerHost != null) {
                    // Any host must be a NotebookFragment, since it is cast straight to one.
                    NotebookFragment notebookFragment = (NotebookFragment) notebookDatePickerHost;
                    notebookFragment.getViewModel().getSelectedDateMillis().setValue(NotebookViewModel.Companion.startOfDay(timeInMillis));
                }
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved.
                notebookDatePickerDialogFragment2.dismissAllowingStateLoss();
                break;
        }
    }
}
