/*
 * Only getters: implementations decide each value, and nothing here checks that flatEdge stays
 * within 0 to 4 or that the insets are non-negative.
 */
package shape

/**
 * The shape settings of a glass view, as GlassOutlineProvider (kind 1) reads them: corner radius,
 * one flattened edge (1 top, 2 right, 3 bottom, 4 left, 0 none), insets, padding, outline alpha and
 * shadow colour.
 */
interface GlassShapeConfig {
    fun resolveCornerRadius(): Float
    val flatEdgeEnabled: Boolean
    val flatEdge: Int
    val insetLeft: Int
    val insetTop: Int
    val insetRight: Int
    val insetBottom: Int
    val insetByPadding: Boolean
    val outlineAlpha: Float
    val shadowColor: Int
}
