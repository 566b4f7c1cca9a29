/*
 * Hands a location search result to HomeFragment: a success moves the map, and a failure shows the
 * location fallback.
 */
package com.caldano.zscll.module.home

import subway.HomeLocationPoint

/**
 * retry is forwarded unchanged to every handler.
 */
class SearchResultCallback(
    @JvmField val fragment: HomeFragment,
    @JvmField val retry: Boolean,
) : (Result<HomeLocationPoint>) -> Unit {

    override fun invoke(result: Result<HomeLocationPoint>) {
        // A fragment that is no longer added only hides its loading indicator, and the result is
        // dropped.
        if (fragment.isAdded) {
            result.onSuccess { fragment.moveToLocation(it, retry) }
            // A Result holds either a value or an exception, so only one of the two calls runs.
            if (result.exceptionOrNull() != null) {
                fragment.showLocationFallback(retry, false)
            }
        } else {
            fragment.endRefresh(retry)
        }
    }
}
