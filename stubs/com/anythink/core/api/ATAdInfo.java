// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the information handed with an ad event.
package com.anythink.core.api;

/**
 * Holds no data in this stub, unlike AnyThink's ATAdInfo.
 */
public class ATAdInfo {
}
