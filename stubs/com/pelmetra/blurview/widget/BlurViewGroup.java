// Stand-in for the pelmetra blurview library (not served). A blur panel without the blur: a container
// that draws its overlay colour and then its children, and keeps the blur settings it is given.
package com.pelmetra.blurview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurViewGroup extends FrameLayout {
    private final BlurScheduler blurScheduler = new BlurScheduler(this);
    private float blurRadius;
    private int overlayColor;
    private float downsampleFactor = 4f;
    private int blurRounds = 3;

    public BlurViewGroup(Context context) {
        this(context, null);
    }

    public BlurViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurScheduler getBlurScheduler() {
        return blurScheduler;
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        blurScheduler.request();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        blurScheduler.request();
    }

    public void setDownsampleFactor(float factor) {
        downsampleFactor = factor;
        blurScheduler.request();
    }

    public void setBlurRounds(int rounds) {
        blurRounds = rounds;
        blurScheduler.request();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
        super.dispatchDraw(canvas);
    }
}
