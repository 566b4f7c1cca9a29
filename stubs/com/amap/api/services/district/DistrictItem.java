// Stand-in for the AMap search SDK's DistrictItem: a province-level area with its centre (the
// capital) and, when asked for, its outline as "lon,lat;lon,lat;..." blocks.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    /**
     * No adcode or subdistricts here, unlike the SDK's item, which has getAdcode and
     * getSubDistrict.
     */
    private final String name;
    private final String level;
    private final LatLonPoint center;
    private final String[] boundary;

    DistrictItem(String name, String level, LatLonPoint center, String[] boundary) {
        this.name = name;
        this.level = level;
        this.center = center;
        this.boundary = boundary;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public String[] districtBoundary() {
        return boundary;
    }
}
