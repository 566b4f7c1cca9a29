/*
 * Suspends while the view model loads attractions, leaving pageNumber as it is.
 */
package com.caldano.zscll.module.out

class LoadOutJob(private val fragment: OutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.loadAttractions()
    }
}
