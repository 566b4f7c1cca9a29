package app.speech;

import com.iflytek.cloud.thirdparty.ag;

/**
 *  Debug Logging Helper
 */
public abstract class DebugLog {
    public static final boolean enabled = true;
    public static final ag.a logLevel = ag.a.normal;

    public static void initLevel() {
        if (enabled) {
            logLevel.ordinal();
            ag.a.normal.ordinal();
        }
    }

    public static void logError(Throwable err) {
        if (isEnabled()) {
            err.printStackTrace();
        }
    }

    public static boolean isEnabled() {
        // Logging is off when the level is ag.a.none, even while enabled is true.
        return enabled && ag.a.none != logLevel;
    }
}
