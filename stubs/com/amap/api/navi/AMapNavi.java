// Stand-in for the AMap navigation SDK's AMapNavi: takes the API key the app sets. Navigation is
// a host app this machine lacks (see AmapNaviPage).
package com.amap.api.navi;

import android.content.Context;

public final class AMapNavi {
    private AMapNavi() {
    }

    public static void setApiKey(Context context, String key) {
    }
}
