/*
 * Gives two static readers of a NetworkInfo, each turning a null name into a fixed string, and
 * holds the shared storage directory field.
 */
package app.speech;

import android.net.NetworkInfo;

/**
 * Base of the speech file store: the shared storage directory and the names of a network's type.
 */
public abstract class NetworkUtil {
    /** Directory of the speech library's files, set once by FileStoreBase. */
    public static String storageDir;

    /** The network's type name in lower case, e.g. "wifi" or "mobile". */
    public static String getNetworkType(NetworkInfo info) {
        String name = info.getTypeName();
        // Locale.ROOT keeps the result the same in every locale, so "WIFI" always becomes "wifi".
        return name == null ? "none" : name.toLowerCase(java.util.Locale.ROOT);
    }

    /** The network's subtype name, e.g. "LTE"; empty when it has none. */
    public static String getNetworkSubtype(NetworkInfo info) {
        String name = info.getSubtypeName();
        return name == null ? "" : name;
    }
}
