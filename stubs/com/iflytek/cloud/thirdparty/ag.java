// Stand-in for the log settings of the iFlytek speech SDK (obfuscated name ag, SDK not served): the log
// levels the app's speech helpers read.
package com.iflytek.cloud.thirdparty;

public class ag {
    public enum a {
        none,
        normal,
        detail
    }
}
