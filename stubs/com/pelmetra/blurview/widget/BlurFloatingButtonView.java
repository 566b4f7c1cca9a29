// Stand-in for the pelmetra blurview library (not served): a floating round button on a blur panel;
// c0 is its corner radius (decompiled names).
package com.pelmetra.blurview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BlurFloatingButtonView extends BlurViewGroup {
    public static int d0;

    public float c0;

    public BlurFloatingButtonView(Context context) {
        this(context, null);
    }

    public BlurFloatingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c0 = 28 * context.getResources().getDisplayMetrics().density;
    }
}
