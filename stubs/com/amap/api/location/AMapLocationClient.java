// Stand-in for the AMap location SDK's AMapLocationClient. This machine has no positioning, so the
// location comes from the system property zscll.amap.location = "lat,lon,city,adcode" (e.g.
// "31.2304,121.4737,上海市,310000"), read at each startLocation(). The client answers each
// startLocation() once, on the main thread, through the listener set at that time: a fix with the
// province and citycode of the data set's city and an address naming the nearest stop or place,
// or, with the property absent or malformed, a failure (error code 13) that the app handles.
// stopLocation() and onDestroy() drop an answer not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInData;

public class AMapLocationClient {
    private static final String LOCATION_PROPERTY = "zscll.amap.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    /**
     * The key is ignored and the answer comes from the property alone, whereas the AMap SDK needs
     * a valid key to locate.
     */
    public static void setApiKey(String key) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Consent is neither recorded nor checked here; the AMap SDK requires both privacy calls with
     * consent before a client works.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** The answer is the same whatever the options say. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                AMapLocationListener l = listener;
                if (l != null) l.onLocationChanged(locate());
            }
        };
        mainHandler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) mainHandler.removeCallbacks(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return new AMapLocation(13, "定位失败，没有可用的定位信息（未设置 " + LOCATION_PROPERTY + "）");
        }
        String[] parts = setting.split(",", -1);
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lon = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return new AMapLocation(13, "定位失败，定位信息有误：" + setting);
        }
        if (parts.length != 4) return new AMapLocation(13, "定位失败，定位信息有误：" + setting);
        String city = parts[2].trim();
        String adcode = parts[3].trim();
        StandInData.City known = StandInData.city(adcode);
        if (known == null) known = StandInData.city(city);
        StandInData.Province p = StandInData.province(adcode);
        String province = p == null ? "" : p.name;
        String place = known == null ? "" : StandInData.placeNear(known, lat, lon, 1000);
        String address = (province.equals(city) ? "" : province) + city + place;
        return new AMapLocation(AMapLocation.LOCATION_SUCCESS, "success", lat, lon, province, city,
                known == null ? "" : known.citycode, adcode, address);
    }
}
