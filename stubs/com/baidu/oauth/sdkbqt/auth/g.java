// Stand-in for a background task of the Baidu OAuth sign-in SDK (obfuscated name g; the SDK is not
// served). Sign-in is not rebuilt: the task keeps its callback and parameters and runs nothing.
package com.baidu.oauth.sdkbqt.auth;

public class g {
    /** The callback the caller hands in. */
    public Object a_6;

    public Object[] params;

    public final void execute(Object... params) {
        this.params = params;
    }
}
