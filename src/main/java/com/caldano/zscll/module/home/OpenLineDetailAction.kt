/*
 * Opens a bus line's detail for a search item after working out its city code and city name.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.BusSearchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenLineDetailAction(
    private val fragment: LineListFragment,
    private val searchItem: BusSearchItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        val cityCode = fragment.resolveCityCode(searchItem.cityCode)
        // A blank name from the arguments, including a missing one, falls back to the activity
        // intent extra under the same key.
        var cityName = fragment.arguments?.getString("INTENT_SELECT_CITY").orEmpty()
        if (cityName.isBlank()) {
            cityName = fragment.activity?.intent?.getStringExtra("INTENT_SELECT_CITY").orEmpty()
        }
        // Neither the arguments nor the activity intent carry a city: look it up from the code.
        if (cityName.isBlank()) {
            val viewModel = fragment.viewModel
            // resolveCityName runs on the IO dispatcher, which keeps its lookup off the caller's
            // thread.
            cityName = withContext(Dispatchers.IO) {
                viewModel.resolveCityName(cityCode)
            }
        }
        com.bumptech.glide.c.h(fragment, searchItem, cityName, cityCode)
    }
}
