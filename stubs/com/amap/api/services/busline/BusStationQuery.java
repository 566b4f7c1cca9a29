// Stand-in for the AMap search SDK's BusStationQuery: a stop search by name in a city (name,
// adcode or citycode; blank searches every city). Pages count from 0.
package com.amap.api.services.busline;

public class BusStationQuery {
    final String queryString;
    final String city;
    private int pageSize = 20;
    private int pageNumber = 0;

    public BusStationQuery(String query, String city) {
        this.queryString = query;
        this.city = city;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
