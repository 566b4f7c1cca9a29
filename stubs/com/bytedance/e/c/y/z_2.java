// Stand-in for the event uploader of the ByteDance crash-report SDK (obfuscated name, SDK not served).
// Crash reporting is not rebuilt: it keeps the application context and sends nothing.
package com.bytedance.e.c.y;

import android.content.Context;

public class z_2 {
    public final Context context;

    public z_2(Context context) {
        this.context = context;
    }
}
