/*
 * Runs one of two deferred actions chosen by kind, casting target, payload and extra to the types
 * that action needs. A value of the wrong type throws ClassCastException.
 */
package com.caldano.zscll.module.home

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.di.SwitchFunction0
import com.caldano.zscll.module.weather.NewWeatherFragmentAction
import com.caldano.zscll.module.weather.WeatherSwitchFunction
import kotlinx.coroutines.launch
import permission.PermissionChecker
import subway.CollectLineItem
import subway.LineReminderSetting

class HomeDeferredAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner = target as LineListFragment
                // The save runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                owner.viewLifecycleOwner.lifecycleScope.launch(block = SaveReminderLambda(owner, payload as CollectLineItem, extra as LineReminderSetting))
            }
            else -> {
                // Any kind other than 0 runs the permission check with the two weather callbacks.
                PermissionChecker.check(target as Context, SwitchFunction0(payload as NewWeatherFragmentAction, 15), WeatherSwitchFunction(extra as NewWeatherFragmentAction, 1))
            }
        }
        return Unit
    }
}
