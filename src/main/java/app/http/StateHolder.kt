/*
 * A plain wrapper; JvmField exposes controller to Java as a field.
 */
package app.http

/** Holds a controller that TaskRunner 10 turns off and resets. */
class StateHolder(@JvmField val controller: Controller) {
    interface Controller {
        var enabled: Boolean

        fun reset()
    }
}
