// Stand-in for haibin CalendarView (com.haibin:calendarview, not served). The column holding a
// CalendarView and the content below it; it unfolds the calendar to its month or folds it to the
// selected week (at once; the duration is not animated). c() tells whether it is folded.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /** Unfolds to the month; false when it was unfolded already. */
    public boolean expand(int duration) {
        return setExpanded(true);
    }

    /** Folds to the selected week; false when it was folded already. */
    public boolean shrink(int duration) {
        return setExpanded(false);
    }

    /** Whether the calendar is folded to a week. */
    public boolean c() {
        return !expanded;
    }

    /**
     * Folding happens only through expand and shrink here, while the library's layout also folds
     * and unfolds when the content below the calendar is dragged up or down.
     */
    private boolean setExpanded(boolean value) {
        if (expanded == value) {
            return false;
        }
        expanded = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(!value);
            }
        }
        requestLayout();
        return true;
    }
}
