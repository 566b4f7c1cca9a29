// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: a load failure (the stand-in never fails).
package com.anythink.core.api;

/**
 * Carries no code or message in this stub, unlike AnyThink's AdError.
 */
public class AdError {
}
