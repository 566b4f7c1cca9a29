/*
 * Both fields are untyped and start null unless a provider is passed in; nothing here loads or
 * clears the cache.
 */
package sdk.init

/**
 * Start-up parameters of the report SDK: the app's custom parameters come from [provider] (a
 * [ParamProvider]) and are cached in [cachedParams] once loaded.
 */
class AppParams(@JvmField var provider: Any? = null) {
    @JvmField
    var cachedParams: Any? = null
}
