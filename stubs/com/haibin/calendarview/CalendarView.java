// Stand-in for haibin CalendarView (com.haibin:calendarview, not served). A month calendar that can be
// folded to the week of the selected day (by the CalendarLayout around it). It draws through a
// MonthView and a WeekView: the classes named by the layout attributes month_view and week_view
// (app namespace, full class names), else plain ones. A tap selects a day, a horizontal swipe goes
// to the next or previous month (week when folded); selections, month changes and folding are
// reported to the listeners. Decompiled names the app's code uses: q the settings, u the year
// selector (always closed here), a(position) closes it on a month, d(smooth) goes back to today.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public final CalendarViewDelegate q = new CalendarViewDelegate();
    public final View u;
    private final MonthView monthView;
    private final WeekView weekView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private boolean weekMode;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private float downX;
    private float downY;
    private boolean swiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MonthView month = create(context, attrs, "month_view", MonthView.class);
        WeekView week = create(context, attrs, "week_view", WeekView.class);
        monthView = month != null ? month : new DefaultMonthView(context);
        weekView = week != null ? week : new DefaultWeekView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView.setVisibility(GONE);
        u = new View(context);
        u.setVisibility(GONE);
        addView(u, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selected = copyOf(q.r0);
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        refresh();
    }

    private static <T> T create(Context context, AttributeSet attrs, String attribute, Class<T> type) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!attribute.equals(attrs.getAttributeName(i))) {
                continue;
            }
            String name = attrs.getAttributeValue(i);
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                Class<?> viewClass = Class.forName(name, true, context.getClassLoader());
                return type.cast(viewClass.getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("CalendarView: cannot create " + attribute + " " + name, e);
            }
        }
        return null;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /** Goes back to today and selects it. */
    public void d(boolean smooth) {
        // The smooth flag is ignored and the jump is instant, while the library animates the move
        // back to today when smooth is true.
        select(q.r0.getYear(), q.r0.getMonth(), q.r0.getDay(), false);
    }

    /** Selects the given day (month 1-12) and shows its month. */
    public void scrollToDate(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** Closes the year selector on the month at position (months counted from the first month on offer). */
    public void a(int position) {
        u.setVisibility(GONE);
        int index = q.W * 12 + q.Y - 1 + position;
        showMonth(index / 12, index % 12 + 1);
    }

    void onDayTapped(Calendar day) {
        select(day.getYear(), day.getMonth(), day.getDay(), true);
    }

    /** Folds to the selected day's week (true) or unfolds to its month. */
    void setWeekMode(boolean week) {
        if (week == weekMode) {
            return;
        }
        weekMode = week;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
        refresh();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(!week);
        }
    }

    private void select(int year, int month, int day, boolean isClick) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar target = Calendar.of(date);
        if (!q.inRange(target.getYear(), target.getMonth())) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        selected = copyOf(target);
        boolean monthChanged = target.getYear() != shownYear || target.getMonth() != shownMonth;
        shownYear = target.getYear();
        shownMonth = target.getMonth();
        refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /** Shows a month, selecting today in today's month and the first day in any other. */
    private void showMonth(int year, int month) {
        if (!q.inRange(year, month)) {
            return;
        }
        boolean todaysMonth = year == q.r0.getYear() && month == q.r0.getMonth();
        select(year, month, todaysMonth ? q.r0.getDay() : 1, false);
    }

    private Calendar copyOf(Calendar day) {
        Calendar copy = Calendar.of(day.getYear(), day.getMonth(), day.getDay());
        copy.setCurrentDay(copy.equals(q.r0));
        copy.setCurrentMonth(true);
        return copy;
    }

    private void refresh() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        int rows;
        int month;
        if (weekMode) {
            cursor.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            month = selected.getMonth();
            rows = 1;
        } else {
            cursor.set(shownYear, shownMonth - 1, 1);
            month = shownMonth;
            rows = 6;
        }
        // Weeks always start on Sunday here, while the library lets the first day of the week be
        // set to Sunday, Monday or Saturday.
        cursor.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        BaseView view = weekMode ? weekView : monthView;
        view.items.clear();
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = Calendar.of(cursor);
            day.setCurrentDay(day.equals(q.r0));
            day.setCurrentMonth(day.getMonth() == month);
            view.items.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.selected = selected;
        weekView.selected = selected;
        view.invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return swiping;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && swiping) {
            swiping = false;
            int step = event.getX() < downX ? 1 : -1;
            if (weekMode) {
                java.util.Calendar date = java.util.Calendar.getInstance();
                date.clear();
                date.set(selected.getYear(), selected.getMonth() - 1, selected.getDay() + 7 * step);
                select(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                        date.get(java.util.Calendar.DAY_OF_MONTH), false);
            } else {
                // The new month replaces the old at once, while the library slides months and
                // weeks across in a pager as the finger moves.
                int index = shownYear * 12 + shownMonth - 1 + step;
                showMonth(index / 12, index % 12 + 1);
            }
            return true;
        }
        return swiping || event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
