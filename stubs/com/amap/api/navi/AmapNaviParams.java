// Stand-in for the AMap navigation SDK's AmapNaviParams: the start and end of a navigation request;
// the stand-in page opens nothing, so the rest is not kept.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.end = end;
    }

    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean need) {
        return this;
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        return this;
    }

    public AmapNaviParams setTrafficEnabled(boolean enabled) {
        return this;
    }
}
