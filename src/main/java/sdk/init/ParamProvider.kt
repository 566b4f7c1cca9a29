/*
 * A fun interface, so a lambda can supply the map.
 */
package sdk.init

/**
 * Supplies the app's custom report parameters; null when there are none yet.
 */
fun interface ParamProvider {
    fun loadParams(): Map<String, Any?>?
}
