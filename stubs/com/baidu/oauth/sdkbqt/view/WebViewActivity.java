// Stand-in for the sign-in web page of the Baidu OAuth SDK (not served). Sign-in is not rebuilt: a
// plain activity.
package com.baidu.oauth.sdkbqt.view;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
