// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: options for binding a native ad to its views.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
