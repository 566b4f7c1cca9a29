// Stand-in for the AMap map SDK's BitmapDescriptor: a marker or location icon. Nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
