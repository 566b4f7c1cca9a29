// Stand-in for the AMap location SDK's AMapLocation: a location result, either a fix (error code
// LOCATION_SUCCESS) or a failure with its code and message.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String adCode;
    private final String address;

    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0, "", "", "", "", "");
    }

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String province, String city,
            String cityCode, String adCode, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        // The country is fixed: 中国 for every fix and empty for a failure, where the AMap SDK
        // reports the country of the actual result.
        return errorCode == LOCATION_SUCCESS ? "中国" : "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The data set has no districts. */
    public String getDistrict() {
        return "";
    }

    /** The data set has no areas of interest. */
    public String getAoiName() {
        return "";
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
