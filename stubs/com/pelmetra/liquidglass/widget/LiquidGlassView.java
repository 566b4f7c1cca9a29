// Stand-in for the pelmetra liquidglass library (not served). The glass overlay: a container holding
// its glass layer q (decompiled name), the sampled view group r, and the touch settings it is given.
package com.pelmetra.liquidglass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmetra.liquidglass.LiquidGlass;

public class LiquidGlassView extends FrameLayout {
    public ViewGroup r;
    public LiquidGlass q;
    private boolean draggableEnabled = true;
    private boolean elasticEnabled = true;
    private boolean touchEffectEnabled = true;

    public LiquidGlassView(Context context) {
        this(context, null);
    }

    public LiquidGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = new LiquidGlass(context);
        addView(q, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDraggableEnabled(boolean enabled) {
        draggableEnabled = enabled;
    }

    public void setElasticEnabled(boolean enabled) {
        elasticEnabled = enabled;
    }

    public void setTouchEffectEnabled(boolean enabled) {
        touchEffectEnabled = enabled;
    }
}
