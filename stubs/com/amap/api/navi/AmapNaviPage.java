// Stand-in for the AMap navigation SDK's AmapNaviPage. Its route page is a navigation host this
// machine lacks, so showRouteActivity records the request (getLastRequest()) and returns without
// opening anything.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastRequest;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRequest = params;
    }

    public AmapNaviParams getLastRequest() {
        return lastRequest;
    }
}
