// Stand-in for the AMap navigation SDK's INaviInfoCallback, the listener handed to the navigation
// page. The stand-in page opens nothing, so it calls nothing on it.
package com.amap.api.navi;

/**
 * The SDK's interface declares navigation event methods, but this one declares none.
 */
public interface INaviInfoCallback {
}
