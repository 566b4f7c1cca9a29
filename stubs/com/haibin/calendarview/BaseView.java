// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): what the month and week views
// share: their paints and cell sizes (decompiled field names, as the app's subclasses use them), the
// days on show, and taps reported to the CalendarView holding them.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /** Day text of the month on show. */
    protected final Paint r = textPaint(0xFF333333, 16);
    /** Day text of the neighbouring months. */
    protected final Paint s = textPaint(0xFFC0C0C0, 16);
    /** Lunar text of the month on show. */
    protected final Paint t = textPaint(0xFF999999, 10);
    /** Lunar text of the selected day. */
    protected final Paint u = textPaint(0xFFFFFFFF, 10);
    /** Lunar text of the neighbouring months. */
    protected final Paint v = textPaint(0xFFD0D0D0, 10);
    /** Lunar text of a day with a scheme. */
    protected final Paint w = textPaint(0xFF999999, 10);
    /** Background of the selected day. */
    protected final Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Day text of a day with a scheme. */
    protected final Paint z = textPaint(0xFF333333, 16);
    /** Day text of the selected day. */
    protected final Paint A = textPaint(0xFFFFFFFF, 16);
    /** Day text of today. */
    protected final Paint B = textPaint(0xFFED5353, 16);
    /** Lunar text of today. */
    protected final Paint C = textPaint(0xFFED5353, 10);
    /** Cell height. */
    protected int F;
    /** Cell width. */
    protected int G;
    /** Text baseline within a cell. */
    protected int H;

    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        y.setColor(0xFF5B75CC);
        y.setStyle(Paint.Style.FILL);
        F = (int) (56 * getResources().getDisplayMetrics().density);
        r.setFakeBoldText(true);
        A.setFakeBoldText(true);
        B.setFakeBoldText(true);
        z.setFakeBoldText(true);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(sp * getContextDensity());
        return paint;
    }

    private float getContextDensity() {
        return getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        G = w / 7;
        Paint.FontMetrics metrics = r.getFontMetrics();
        H = (int) (F / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2);
    }

    /** The day at a point of the view, or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            // Only plain taps reach the CalendarView here, while the library's views also report
            // long presses to a long-click listener.
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    Calendar day = dayAt(event.getX(), event.getY());
                    if (day != null && getParent() instanceof CalendarView) {
                        ((CalendarView) getParent()).onDayTapped(day);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
