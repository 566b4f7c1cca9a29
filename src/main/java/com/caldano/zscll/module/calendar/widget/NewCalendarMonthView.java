/*
 * Draws the cells of a month grid for the calendar library. The constructor sets up a text paint
 * and a circle paint, precomputes the scheme badge radius, margin and text baseline, and gives the
 * five paints h uses for day numbers a bundled bold font. f draws a circle in the day's scheme
 * colour with the scheme text centred on it. g fills a circle centred in the cell at x, y. h
 * writes the day number and the lunar text, choosing each paint from selection, scheme and
 * current-day or current-month state.
 */
package com.caldano.zscll.module.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.caldano.zscll.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public final class NewCalendarMonthView extends MonthView {
    /**
     * Draws the scheme text in f; no alignment is set on it, so f centres the text itself by
     * subtracting half the measured width.
     */
    public final Paint textPaint = new Paint();
    /**
     * f overwrites this paint's colour on every call, so the colour set in the constructor is only
     * a starting value.
     */
    public final Paint circlePaint = new Paint();
    public final float schemeRadius;
    public final int schemeMarginX;
    public final float schemeTextY;

    public NewCalendarMonthView(Context context) {
        super(context);
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(0xffed5353);
        circlePaint.setFakeBoldText(true);
        // Both values pass through dpToPx, so they are whole pixels even though schemeRadius is
        // stored as a float.
        schemeRadius = dpToPx(getContext(), 7);
        schemeMarginX = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        float descentOffset = schemeRadius - metrics.descent;
        // Baseline used by f, counted down from y + schemeMarginX: half the font's top-to-bottom
        // height, plus schemeRadius less the descent, plus 1dp.
        schemeTextY = (metrics.bottom - metrics.top) / 2.0F + descentOffset + dpToPx(getContext(), 1);

        Typeface dinBold = ResourcesCompat.getFont(context, R.font.din_bold);
        // When getFont yields null, all five paints keep the typeface they already had.
        if (dinBold != null) {
            // These five are exactly the paints h uses for the day number; the lunar-text paints
            // are left alone.
            s.setTypeface(dinBold);
            A.setTypeface(dinBold);
            r.setTypeface(dinBold);
            B.setTypeface(dinBold);
            z.setTypeface(dinBold);
        }
    }

    /**
     * Scales by display density and adds 0.5 before the int cast, which rounds half up for
     * positive input: at density 2.75, 7dp gives 19.25 + 0.5 = 19.75, cast to 19.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public final void f(Canvas canvas, Calendar calendar, int x, int y) {
        circlePaint.setColor(calendar.getSchemeColor());
        // With x 0, G 150, schemeMarginX 11 and schemeRadius 19, cx is 150 - 11 - 9.5 = 129.5; cy
        // puts the circle's top edge exactly schemeMarginX below y.
        float cx = x + G - schemeMarginX - schemeRadius / 2;
        float cy = y + schemeMarginX + schemeRadius;
        canvas.drawCircle(cx, cy, schemeRadius, circlePaint);
        // Subtracting half the measured width centres the left-aligned text on cx.
        canvas.drawText(calendar.getScheme(), cx - textPaint.measureText(calendar.getScheme()) / 2, y + schemeMarginX + schemeTextY, textPaint);
    }

    @Override
    public final void g(Canvas canvas, Calendar calendar, int x, int y) {
        int w = G;
        int h = F;
        // 44% of the smaller of G and F keeps the circle inside a G by F box centred on it: with G
        // 150 and F 120 the radius is 52.8.
        float radius = Math.min(w, h) * 0.44F;

        // y is an inherited paint, so this style change stays on it after the call.
        this.y.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + w / 2F, y + h / 2F, radius, this.y);
    }

    @Override
    public final void h(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + G / 2;
        // F / 6 is integer division; with y 0, F 120 and H 60 the day baseline is 60 - 20 = 40 and
        // the lunar baseline 60 + 12 = 72.
        int topY = y - F / 6;
        // Selection outranks every other state: a selected day always uses A and u.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H, A);
            canvas.drawText(calendar.getLunar(), cx, H + y + F / 10, u);
        } else {
            // With a scheme, the current day gets B, other current-month days z, the rest s; the
            // lunar text only separates the current day (C) from the rest (w).
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H,
                        calendar.isCurrentDay() ? B :
                                calendar.isCurrentMonth() ? z : s);

                canvas.drawText(calendar.getLunar(), cx, H + y + F / 10,
                        calendar.isCurrentDay() ? C : w);

            } else {
                // Without a scheme, the lunar text also splits current-month days (t) from other
                // days (v).
                canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H,
                        calendar.isCurrentDay() ? B :
                                calendar.isCurrentMonth() ? r : s);

                canvas.drawText(calendar.getLunar(), cx, H + y + F / 10,
                        calendar.isCurrentDay() ? C :
                                calendar.isCurrentMonth() ? t : v);
            }
        }
    }
}
