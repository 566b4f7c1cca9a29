/*
 * Wraps a page action as a no-argument function that returns whatever the action returns.
 */
package com.caldano.zscll.module.weather

/** Runs the weather page's [target] action; the permission check's refusal callback (kind 1). */
class WeatherSwitchFunction(
    val target: NewWeatherFragmentAction,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = target.invoke()
}
