// Stand-in for XPopup (io.github.li-xiaojun:xpopup, not served): its drawing helper (decompiled name
// a_2), here the underline drawn below an input field.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    /** A line of the given colour along the bottom edge, width pixels wide. */
    public static Drawable b(Context context, int width, int color) {
        int thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        return new Drawable() {
            private final Paint paint = new Paint();

            {
                paint.setColor(color);
            }

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                canvas.drawRect(b.left, b.bottom - thickness, b.left + Math.min(width, b.width()), b.bottom, paint);
            }

            @Override
            public int getIntrinsicWidth() {
                return width;
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
