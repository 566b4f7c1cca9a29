// Stand-in for the log helper of the ByteDance SDK (obfuscated name, SDK not served).
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class tu {
    public static void e(Throwable t) {
        Log.e("tu", String.valueOf(t), t);
    }
}
