// Stand-in for the AMap map SDK's MapsInitializer: takes the API key the app sets. The map
// stand-in loads nothing, so the key is not needed.
package com.amap.api.maps;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
    }
}
