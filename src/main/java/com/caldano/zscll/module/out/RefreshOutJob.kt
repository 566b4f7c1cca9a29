/*
 * Resets pageNumber to 0 and then loads attractions, so loading starts over from the first page.
 */
package com.caldano.zscll.module.out

class RefreshOutJob(private val fragment: OutFragment) {
    suspend operator fun invoke() {
        val vm = fragment.viewModel
        // The reset must come first so that loadAttractions reads page 0.
        vm.pageNumber.value = 0; vm.loadAttractions()
    }
}
