/*
 * Gives report code two lookups: the single DeviceId instance reached through a(), and the Params
 * instance c. Neither caches anything. Both read AppContextHolder on every call, so values set
 * there after this class has loaded are still seen.
 */
package y0;

import java.util.HashMap;
import java.util.Map;

import sdk.init.AppContextHolder;
import sdk.init.AppParams;
import sdk.init.ParamProvider;

/**
 * Report identity: the device id and the app's custom parameters.
 */
public final class b {
    private static final DeviceId deviceId = new DeviceId();

    /** The app's parameters. */
    public static final Params c = new Params();

    public static DeviceId a() {
        return deviceId;
    }

    public static final class DeviceId {
        /** The device id. */
        public String a() {
            // Asks the holder's provider on every call, so a changed device id shows up at once.
            return AppContextHolder.getDeviceIdProvider().getDeviceId();
        }
    }

    public static final class Params {
        /** The parameters from the start-up provider, empty when there are none. */
        public Map d() {
            AppParams params = AppContextHolder.appParams;
            // Only a provider that is a ParamProvider is asked. A null params object, another
            // provider type or a null answer all fall through to the empty map.
            if (params != null && params.provider instanceof ParamProvider) {
                Map loaded = ((ParamProvider) params.provider).loadParams();
                if (loaded != null) {
                    return loaded;
                }
            }
            // The fallback is a new mutable map on each call, while a loaded map is returned as
            // the provider gave it.
            return new HashMap();
        }
    }
}
