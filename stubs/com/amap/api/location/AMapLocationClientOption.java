// Stand-in for the AMap location SDK's AMapLocationClientOption: takes the settings the app makes.
// The stand-in client answers each startLocation() once, whatever they are.
package com.amap.api.location;

/**
 * Every setter here drops its value, unlike the SDK's option, which keeps each setting for the
 * location client to read.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }
}
