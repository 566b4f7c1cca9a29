// Stand-in for the crash types of the ByteDance crash-report SDK (obfuscated name, SDK not served):
// those the app's collectors name.
package com.bytedance.e.c;

public enum z_2 {
    JAVA,
    ANR,
    CUSTOM_JAVA
}
