/*
 * Holds GradientType, which names linear, radial and sweep gradient kinds.
 */
package com.caldano.zscll.util

class TextGradientUtil {
    enum class GradientType {
        LINEAR, RADIAL, SWEEP
    }
}
