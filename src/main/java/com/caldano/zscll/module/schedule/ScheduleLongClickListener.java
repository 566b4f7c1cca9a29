/*
 * Long-click handler whose kind picks the action and whose target is cast to match it. Kinds 0 to
 * 2 set one of the view model's edit1, edit2 and edit3 flags TRUE and the other two FALSE,
 * consuming the event. Any other kind treats the target as a BlurFloatingButtonView and returns
 * false.
 */
package com.caldano.zscll.module.schedule;

import android.view.View;

import com.pelmetra.blurview.widget.BlurFloatingButtonView;

// Kinds 0-2 select one of three options exclusively on a ScheduleFragment.
public final class ScheduleLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Typed as Object because the default branch casts it to a view rather than a
     * ScheduleFragment; a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public ScheduleLongClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                ScheduleFragment scheduleFragment = (ScheduleFragment) this.target;
                // The chosen flag is set before the others are cleared, so an observer notified in
                // between can see two flags TRUE.
                scheduleFragment.getViewModel().edit1.setValue(Boolean.TRUE);
                scheduleFragment.getViewModel().edit2.setValue(Boolean.FALSE);
                scheduleFragment.getViewModel().edit3.setValue(Boolean.FALSE);
                return true;
            case 1:
                ScheduleFragment scheduleFragment2 = (ScheduleFragment) this.target;
                scheduleFragment2.getViewModel().edit2.setValue(Boolean.TRUE);
                scheduleFragment2.getViewModel().edit1.setValue(Boolean.FALSE);
                scheduleFragment2.getViewModel().edit3.setValue(Boolean.FALSE);
                return true;
            case 2:
                ScheduleFragment scheduleFragment3 = (ScheduleFragment) this.target;
                scheduleFragment3.getViewModel().edit3.setValue(Boolean.TRUE);
                scheduleFragment3.getViewModel().edit2.setValue(Boolean.FALSE);
                scheduleFragment3.getViewModel().edit1.setValue(Boolean.FALSE);
                return true;
            default:
                int ignored = BlurFloatingButtonView.d0;
                ((BlurFloatingButtonView) this.target).getClass();
                // Returning false leaves the long click unconsumed, so other handling can still
                // act on it.
                return false;
        }
    }
}
