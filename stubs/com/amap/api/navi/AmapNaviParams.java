// Stand-in for the AMap navigation SDK's AmapNaviParams: the start, way points, end and kind of a
// navigation request, and its page settings.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private boolean needCalculateRouteWhenPresent;
    private boolean showExitNaviDialog;
    private boolean trafficEnabled;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
    }

    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean need) {
        needCalculateRouteWhenPresent = need;
        return this;
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        showExitNaviDialog = show;
        return this;
    }

    public AmapNaviParams setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        return this;
    }
}
