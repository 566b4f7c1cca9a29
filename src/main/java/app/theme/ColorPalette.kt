/*
 * JvmField makes the colour a static field for Java callers.
 */
package app.theme

/** The app's accent colour (res app_color), for focused input underlines. */
object ColorPalette {
    @JvmField
    val accentColor: Int = 0xFF1E88E5.toInt()
}
