/*
 * A fun interface, so a Kotlin lambda can implement it.
 */
package app.scale

/** Told a new scale, per axis (TaskRunner 9 resets it to 1). */
fun interface ScaleListener {
    fun onScale(scaleX: Float, scaleY: Float)
}
