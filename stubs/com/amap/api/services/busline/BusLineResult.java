// Stand-in for the AMap search SDK's BusLineResult: one page of the lines a BusLineSearch found.
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult {
    private final ArrayList<BusLineItem> busLines;

    BusLineResult(List<BusLineItem> busLines) {
        this.busLines = new ArrayList<>(busLines);
    }

    public List<BusLineItem> getBusLines() {
        return busLines;
    }
}
