// Stand-in for haibin CalendarView (com.haibin:calendarview, not served). A month as six weeks
// (Sunday first, the neighbouring months' days filling the ends); each day is drawn through the hooks
// a subclass overrides (decompiled names): g the selected day's background, f a day's scheme, h its
// texts. Cell (x, y) is the top left corner of the day's cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract void f(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void g(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void h(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), F * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % 7) * G;
            int y = (i / 7) * F;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (isSelected) {
                g(canvas, day, x, y);
            }
            if (hasScheme) {
                f(canvas, day, x, y);
            }
            h(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (G <= 0 || F <= 0) {
            return null;
        }
        int index = (int) (y / F) * 7 + Math.min(6, (int) (x / G));
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
