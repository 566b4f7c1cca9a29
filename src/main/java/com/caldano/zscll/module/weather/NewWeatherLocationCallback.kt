/*
 * Routes the outcome of a city lookup into the fragment's view model, either as a weather load for
 * that city or as an error message.
 */
package com.caldano.zscll.module.weather

/**
 * The one-shot location's answer for [fragment]: the located city's weather loads; a failure is
 * shown as the error message, as the fragment's own location listener does.
 */
class NewWeatherLocationCallback(
    val fragment: NewWeatherFragment,
    val kind: Int,
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        // Only one of onSuccess and onFailure runs for a given result, so exactly one view-model
        // call happens; an exception without a message passes null to setError.
        result
            .onSuccess { city -> fragment.viewModel.loadWeatherForCity(city) }
            .onFailure { e -> fragment.viewModel.setError(e.message) }
    }
}
