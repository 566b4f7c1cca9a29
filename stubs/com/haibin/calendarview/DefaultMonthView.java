// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): the month view used when the
// layout names none: a filled circle behind the selected day, a dot in the scheme colour, the day
// number over its Chinese-calendar text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultMonthView extends MonthView {
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected void f(Canvas canvas, Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + G / 2f, y + F - F / 8f, F / 16f, schemePaint);
    }

    @Override
    protected void g(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + G / 2f, y + F / 2f, Math.min(G, F) * 0.44f, this.y);
    }

    @Override
    protected void h(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + G / 2;
        Paint dayPaint = isSelected ? A : calendar.isCurrentDay() ? B : !calendar.isCurrentMonth() ? s : hasScheme ? z : r;
        Paint lunarPaint = isSelected ? u : calendar.isCurrentDay() ? C : !calendar.isCurrentMonth() ? v : hasScheme ? w : t;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y - F / 6f + H, dayPaint);
        canvas.drawText(calendar.getLunar(), cx, y + H + F / 10f, lunarPaint);
    }
}
