// Stand-in for the pelmetra blurview library (not served): schedules the redraw of a blur panel after
// its settings change; after release() it schedules nothing more.
package com.pelmetra.blurview.widget;

import android.view.View;

public final class BlurScheduler {
    private final View view;
    private boolean pending;
    private boolean released;

    BlurScheduler(View view) {
        this.view = view;
    }

    void request() {
        if (released || pending) {
            return;
        }
        pending = true;
        view.post(() -> {
            pending = false;
            if (!released) {
                view.invalidate();
            }
        });
    }

    public void release() {
        released = true;
    }
}
