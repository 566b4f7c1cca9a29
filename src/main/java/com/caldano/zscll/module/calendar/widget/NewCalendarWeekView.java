/*
 * Draws the cells of a single week row for the calendar library, with the same paints, constants
 * and paint choices as NewCalendarMonthView. f, g and h take only x, so every vertical position is
 * measured from the top of this view's canvas. The constructor sizes the scheme badge, derives its
 * text baseline and gives the five paints h uses for day numbers a bundled bold font. f draws the
 * scheme circle and text, g fills a centred circle and h writes the day number and lunar text.
 */
package com.caldano.zscll.module.calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.caldano.zscll.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public final class NewCalendarWeekView extends WeekView {
    /**
     * Draws the scheme text in f; with no alignment set here, f centres the text by hand.
     */
    public final Paint textPaint = new Paint();
    /**
     * Its colour is replaced by the day's scheme colour on every f call.
     */
    public final Paint circlePaint = new Paint();
    public final float schemeRadius;
    public final int schemeMarginX;
    public final float schemeTextY;

    public NewCalendarWeekView(Context context) {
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
        schemeRadius = dpToPx(getContext(), 7);
        schemeMarginX = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        float descentOffset = schemeRadius - metrics.descent;
        // Baseline for the scheme text below schemeMarginX: half the font's full height, plus
        // schemeRadius less the descent, plus 1dp.
        schemeTextY = (metrics.bottom - metrics.top) / 2.0F + descentOffset + dpToPx(getContext(), 1);

        Typeface dinBold = ResourcesCompat.getFont(context, R.font.din_bold);
        // If getFont yields null, the paints keep their existing typeface.
        if (dinBold != null) {
            // These are exactly the five paints h uses for day numbers.
            s.setTypeface(dinBold);
            A.setTypeface(dinBold);
            r.setTypeface(dinBold);
            B.setTypeface(dinBold);
            z.setTypeface(dinBold);
        }
    }

    /**
     * Rounds half up for positive input: at density 3, 4dp gives 12 + 0.5 = 12.5, cast to 12.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public final void f(Canvas canvas, Calendar calendar, int x) {
        circlePaint.setColor(calendar.getSchemeColor());
        // The circle centre sits schemeMarginX plus half the radius in from x + G; its top edge is
        // schemeMarginX below the canvas top.
        float cx = x + G - schemeMarginX - schemeRadius / 2;
        float cy = schemeMarginX + schemeRadius;
        canvas.drawCircle(cx, cy, schemeRadius, circlePaint);
        // Half the measured width is subtracted because the text paint draws from its left edge.
        canvas.drawText(calendar.getScheme(), cx - textPaint.measureText(calendar.getScheme()) / 2, schemeMarginX + schemeTextY, textPaint);
    }

    @Override
    public final void g(Canvas canvas, int x) {
        int w = G;
        int h = F;
        // With G 150 and F 120 the radius is 120 × 0.44 = 52.8, centred at (x + 75, 60).
        float radius = Math.min(w, h) * 0.44F;

        // The style change persists on the inherited paint y after this call.
        y.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + w / 2F, h / 2F, radius, y);
    }

    @Override
    public final void h(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + G / 2;
        // With F 120 and H 60, F / 6 truncates to 20, so the day baseline is 40 and the lunar
        // baseline 60 + 12 = 72.
        int topY = -F / 6;
        // A selected day uses A and u regardless of scheme or current-day state.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H, A);
            canvas.drawText(calendar.getLunar(), cx, H + F / 10, u);
        } else {
            // With a scheme, the current day gets B, other current-month days z, the rest s; the
            // lunar text uses C or w.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H,
                        calendar.isCurrentDay() ? B :
                                calendar.isCurrentMonth() ? z : s);

                canvas.drawText(calendar.getLunar(), cx, H + F / 10,
                        calendar.isCurrentDay() ? C : w);

            } else {
                // Without a scheme, day numbers use B, r or s and the lunar text C, t or v.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, topY + H,
                        calendar.isCurrentDay() ? B :
                                calendar.isCurrentMonth() ? r : s);

                canvas.drawText(calendar.getLunar(), cx, H + F / 10,
                        calendar.isCurrentDay() ? C :
                                calendar.isCurrentMonth() ? t : v);
            }
        }
    }
}
