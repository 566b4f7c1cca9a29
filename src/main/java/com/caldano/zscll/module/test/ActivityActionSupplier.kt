/*
 * Maps a numeric kind to one activity-side action and returns its result. Kind 0 starts a location
 * lookup in the view model's coroutine scope. Kind 1 resets the status text, logs and shows a
 * toast. Any other kind returns the activity's AmapTestViewModel. Kinds 0 and 1 return Unit at
 * once, before any coroutine work finishes.
 */
package com.caldano.zscll.module.test

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.module.home.ToastUtil
import kotlinx.coroutines.launch

class ActivityActionSupplier(
    private val activity: TestActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {

        val a = activity

        return when (kind) {

            0 -> {

                val model = a.viewModel

                model.viewModelScope.launch {

                    // searching is raised here and lowered after both the success and the failure
                    // branch, since neither branch returns early.
                    model.searching.value = true
                    model.statusText.value = "状态：正在定位..."

                    val result = model.locationManager.locate()

                    result.onSuccess { location ->

                        model.center = location

                        // A blank city from the fix keeps the previous city value, or empty if
                        // there was none.
                        model.city.value =
                            location.city.ifBlank {
                                model.city.value.orEmpty()
                            }

                        model.locationResult.value =
                            "${location.city} (${location.latitude}, ${location.longitude})"

                        model.statusText.value = "状态：定位成功"

                        // ShowLocation is the command that MapCommandConsumer turns into one blue
                        // marker at zoom 15.
                        model.mutableMarkers.value = ShowLocation(location)

                        model.mutableLog.value = ""

                        model.appendLog(
                            "${location.city} lat=${location.latitude} " +
                                    "lon=${location.longitude}"
                        )

                    }.onFailure { error ->

                        model.statusText.value = ""
                        model.locationResult.value = error.message.orEmpty()
                        model.mutableLog.value = "定位失败，请查看日志"
                        model.appendLog("${error.message}")
                    }

                    model.searching.value = false
                }

                Unit
            }

            1 -> {
                val model = a.viewModel

                model.statusText.value = ""

                model.appendLog("")

                ToastUtil.showToast(a, "")

                Unit
            }
            else -> ViewModelProvider(a)[AmapTestViewModel::class.java]
        }
    }
}
