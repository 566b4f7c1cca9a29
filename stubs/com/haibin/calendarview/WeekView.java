// Stand-in for haibin CalendarView (com.haibin:calendarview, not served). One week (Sunday first) on a
// single row; each day is drawn through the hooks a subclass overrides (decompiled names): g the
// selected day's background, f a day's scheme, h its texts. x is the left edge of the day's cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract void f(Canvas canvas, Calendar calendar, int x);

    protected abstract void g(Canvas canvas, int x);

    protected abstract void h(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = i * G;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (isSelected) {
                g(canvas, x);
            }
            if (hasScheme) {
                f(canvas, day, x);
            }
            h(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (G <= 0) {
            return null;
        }
        int index = Math.min(6, (int) (x / G));
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
