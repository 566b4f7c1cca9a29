// Stand-in for the AMap search SDK's BusLineQuery: a bus line search by line name or line id in a
// city (name, adcode or citycode; blank searches every city). Pages count from 0.
package com.amap.api.services.busline;

public class BusLineQuery {
    public enum SearchType {
        BY_LINE_ID,
        BY_LINE_NAME
    }

    final String queryString;
    final SearchType category;
    final String city;
    private int pageSize = 10;
    private int pageNumber = 0;

    public BusLineQuery(String query, SearchType category, String city) {
        this.queryString = query;
        this.category = category;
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
