// Stand-in for the AMap search SDK's PoiResultV2: one page of the places a PoiSearchV2 found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

public class PoiResultV2 {
    /**
     * Holds only the page's items; the SDK's result also gives the page count, query and bound.
     */
    private final ArrayList<PoiItemV2> pois;

    PoiResultV2(List<PoiItemV2> pois) {
        this.pois = new ArrayList<>(pois);
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }
}
