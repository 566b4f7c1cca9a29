// Stand-in for AndroidPicker wheelview (com.github.gzuliyujiang, not served). A plain wheel: it shows
// the selected item in the middle with two neighbours above and below; dragging up or down moves the
// selection one item per item height, and a tap above or below the middle steps one item.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /**
     * Five rows are always drawn as a flat, non-cyclic list, while the library's wheel can be
     * switched to a cyclic or curved display.
     */
    private static final int VISIBLE = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final int itemHeight;
    private final float touchSlop;
    private int currentPosition;
    private float downY;
    private float dragged;
    private boolean dragging;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = 8 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(0xFF999999);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setColor(0xFF222222);
        selectedPaint.setFakeBoldText(true);
        bandPaint.setColor(0x14000000);
        setClickable(true);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        requestLayout();
        invalidate();
    }

    /** Selects the item equal to value (or showing the same text); nothing changes when none is. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item.equals(value) || (value != null && item.toString().equals(value.toString()))) {
                select(i);
                return;
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The selected item, or null when the wheel has no data. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        if (position != currentPosition) {
            currentPosition = position;
            invalidate();
            if (listener != null) {
                listener.onWheelSelected(this, position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, selectedPaint.measureText(item.toString()));
        }
        int width = (int) widest + itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        canvas.drawRect(0, middle - itemHeight / 2f, getWidth(), middle + itemHeight / 2f, bandPaint);
        for (int offset = -VISIBLE / 2 - 1; offset <= VISIBLE / 2 + 1; offset++) {
            int index = currentPosition + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = offset == 0 ? selectedPaint : textPaint;
            float centre = middle + offset * itemHeight + dragged;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(index).toString(), getWidth() / 2f, centre - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragged = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A drag down brings earlier items into the middle.
                    int steps = (int) (dy / itemHeight);
                    if (steps != 0) {
                        select(currentPosition - steps);
                        downY += steps * itemHeight;
                        dy -= steps * itemHeight;
                    }
                    dragged = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release snaps by at most one item and nothing keeps moving afterwards, unlike
                // the library's wheel, which flings on according to the release speed.
                if (dragging) {
                    if (Math.abs(dragged) > itemHeight / 2f) {
                        select(currentPosition - (int) Math.signum(dragged));
                    }
                } else {
                    float fromMiddle = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromMiddle) > itemHeight / 2f) {
                        select(currentPosition + (int) Math.signum(fromMiddle));
                    }
                    performClick();
                }
                dragged = 0;
                dragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
