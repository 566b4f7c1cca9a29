/*
 * Maps animation progress to an eased value picked by an integer curve type fixed at construction.
 */
package app.anim;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {
    public final int curveType;

    public CurveInterpolator(int type) {
        this.curveType = type;
    }

    public final float getInterpolation(float input) {
        switch (this.curveType) {
            case 0:
                // Types 0 and 1 give the quintic ease-out (input−1)^5+1, so 0 gives 0, 0.5 gives
                // 0.96875 and 1 gives 1.
                float t = input - 1.0f;
                return (t * t * t * t * t) + 1.0f;
            case 1:
                float t2 = input - 1.0f;
                return (t2 * t2 * t2 * t2 * t2) + 1.0f;
            default:
                return (float) ((-Math.pow(2.0d, -10.0f * input)) * Math.sin(((input - 0.1f) * 6.283185307179586d) / 0.4f) + 1.0d);
        }
    }
}
