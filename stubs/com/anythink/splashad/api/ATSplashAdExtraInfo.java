// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: extra information handed on dismissal.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
