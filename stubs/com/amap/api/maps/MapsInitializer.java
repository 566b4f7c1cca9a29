// Stand-in for the AMap map SDK's MapsInitializer: keeps the API key the app sets. The map
// stand-in loads nothing, so the key is only recorded.
package com.amap.api.maps;

public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
