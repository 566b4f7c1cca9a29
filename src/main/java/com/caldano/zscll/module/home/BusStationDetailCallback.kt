/*
 * Callback whose behaviour is chosen by selector: 0 stores a new fragment title, 1 redraws the map
 * overlays, and any other value redraws overlays and then starts a walking-info refresh through
 * the end-location provider.
 */
package com.caldano.zscll.module.home

internal class BusStationDetailCallback(
    private val selector: Int,
    private val fragment: BusStationDetailFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (selector) {
            0 -> {
                val value = data as String
                val validTitle = value.ifBlank { "站点实时公交" }
                fragment.title = validTitle
                // While a refresh is pending, the title is only stored, so the progress text
                // already shown is not replaced.
                if (!fragment.pendingRefresh) {
                    fragment.titleLiveData.value = validTitle
                }
            }
            1 -> {
                fragment.updateMapOverlays()
            }
            else -> {
                fragment.updateMapOverlays()
                val request = fragment.viewModel.buildStationInfo()
                fragment.fetchJob?.cancel()
                // The previous fetch is cancelled and destroyCount is incremented; the new value
                // becomes this request's token for RouteResultCallback.
                val token = ++fragment.destroyCount
                // With no station info there is nothing to locate, so the stored title is shown
                // again.
                if (request == null) {
                    fragment.pendingRefresh = false
                    fragment.titleLiveData.value = fragment.title
                    return
                }
                fragment.pendingRefresh = false
                fragment.titleLiveData.value = "正在获取步行信息..."
                fragment.endLocationLazy.value.locate(
                    false,
                    RouteResultCallback(
                        fragment,
                        token,
                        request,
                        1
                    )
                )
            }
        }
    }
}
