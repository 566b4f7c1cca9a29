// Stand-in for the AMap search SDK's ServiceSettings: takes the API key the app sets. The search
// stand-ins answer from local data, so the key is not needed.
package com.amap.api.services.core;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The key is discarded here, unlike the SDK, which keeps it for its requests.
     */
    public void setApiKey(String apiKey) {
    }
}
