// Stand-in for the pelmetra liquidglass library (not served). The glass layer without its shader: a
// plain container that keeps the view group it samples (given with a) and draws its children.
package com.pelmetra.liquidglass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LiquidGlass extends FrameLayout {
    private ViewGroup source;

    public LiquidGlass(Context context) {
        this(context, null);
    }

    public LiquidGlass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Samples the given view group from now on. */
    public void a(ViewGroup source) {
        this.source = source;
        invalidate();
    }
}
