/*
 * p() asks the platform on every call and caches nothing.
 */
package n2;

import android.app.Application;

/**
 * Name of the running process.
 */
public final class a_2 {
    public static String p() {
        return Application.getProcessName();
    }
}
