package navi

import com.amap.api.navi.INaviInfoCallback

/** The listener the app hands to the AMap navigation page ([kind] tells the opener apart). */
class NaviPageCallback(val kind: Int) : INaviInfoCallback
