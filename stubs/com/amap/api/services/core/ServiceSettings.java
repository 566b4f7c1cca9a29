// Stand-in for the AMap search SDK's ServiceSettings: keeps the API key the app sets. The search
// stand-ins answer from local data, so the key is only recorded.
package com.amap.api.services.core;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private String apiKey;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
