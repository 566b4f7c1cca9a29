// Stand-in for the network type of the ByteDance crash-report SDK (obfuscated name, SDK not served).
package com.bytedance.e.c.gy.c;

public enum c {
    NONE,
    WIFI,
    MOBILE,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G
}
