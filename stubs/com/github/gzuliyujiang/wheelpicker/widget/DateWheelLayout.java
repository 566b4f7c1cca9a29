// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang, not served). Three wheels (year,
// month, day) within a range; the months and days on offer follow the chosen year and month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start = DateEntity.yearOnFuture(-50);
    private DateEntity end = DateEntity.yearOnFuture(50);

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    /**
     * All three wheels are always shown here, while the library's DateWheelLayout can show only
     * year and month or only month and day through its date mode.
     */
    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearWheel = addWheel(context, "年");
        monthWheel = addWheel(context, "月");
        dayWheel = addWheel(context, "日");
        yearWheel.setOnWheelChangedListener((view, position) -> fillMonths(getSelectedMonth(), getSelectedDay()));
        monthWheel.setOnWheelChangedListener((view, position) -> fillDays(getSelectedDay()));
        setRange(start, end, DateEntity.today());
    }

    private WheelView addWheel(Context context, String unit) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(context);
        label.setText(unit);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /** Offers the dates from start to end (swapped when given the other way round) and selects value, kept in range. */
    public void setRange(DateEntity start, DateEntity end, DateEntity value) {
        if (key(start) > key(end)) {
            DateEntity t = start;
            start = end;
            end = t;
        }
        this.start = start;
        this.end = end;
        if (value == null || key(value) < key(start)) {
            value = start;
        } else if (key(value) > key(end)) {
            value = end;
        }
        yearWheel.setData(numbers(start.getYear(), end.getYear()));
        yearWheel.setDefaultValue(value.getYear());
        fillMonths(value.getMonth(), value.getDay());
    }

    public int getSelectedYear() {
        Integer year = yearWheel.getCurrentItem();
        return year == null ? start.getYear() : year;
    }

    public int getSelectedMonth() {
        Integer month = monthWheel.getCurrentItem();
        return month == null ? 1 : month;
    }

    public int getSelectedDay() {
        Integer day = dayWheel.getCurrentItem();
        return day == null ? 1 : day;
    }

    private void fillMonths(int month, int day) {
        int year = getSelectedYear();
        int first = year == start.getYear() ? start.getMonth() : 1;
        int last = year == end.getYear() ? end.getMonth() : 12;
        monthWheel.setData(numbers(first, last));
        monthWheel.setDefaultValue(Math.max(first, Math.min(month, last)));
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.getYear() && month == end.getMonth()) {
            last = Math.min(last, end.getDay());
        }
        dayWheel.setData(numbers(first, last));
        dayWheel.setDefaultValue(Math.max(first, Math.min(day, last)));
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }
}
