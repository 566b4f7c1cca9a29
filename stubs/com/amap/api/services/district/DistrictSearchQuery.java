// Stand-in for the AMap search SDK's DistrictSearchQuery: the area to look up and whether its
// boundary is wanted.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    /**
     * The SDK's query also sets the level and paging; this one cannot.
     */
    private String keywords;
    private boolean showBoundary;

    public DistrictSearchQuery() {
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isShowBoundary() {
        return showBoundary;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
