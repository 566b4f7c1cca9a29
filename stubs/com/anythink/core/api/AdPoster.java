// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: every listener call of the stand-in
// is posted to the main thread, so no caller is called back inside its own load or show call.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class AdPoster {
    private AdPoster() {
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
