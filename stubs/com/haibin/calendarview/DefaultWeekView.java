// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): the week view used when the
// layout names none, drawn like DefaultMonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultWeekView extends WeekView {
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected void f(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + G / 2f, F - F / 8f, F / 16f, schemePaint);
    }

    @Override
    protected void g(Canvas canvas, int x) {
        canvas.drawCircle(x + G / 2f, F / 2f, Math.min(G, F) * 0.44f, y);
    }

    @Override
    protected void h(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + G / 2;
        Paint dayPaint = isSelected ? A : calendar.isCurrentDay() ? B : !calendar.isCurrentMonth() ? s : hasScheme ? z : r;
        Paint lunarPaint = isSelected ? u : calendar.isCurrentDay() ? C : !calendar.isCurrentMonth() ? v : hasScheme ? w : t;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, -F / 6f + H, dayPaint);
        canvas.drawText(calendar.getLunar(), cx, H + F / 10f, lunarPaint);
    }
}
