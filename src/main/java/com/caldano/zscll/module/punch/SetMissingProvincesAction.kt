/*
 * Replaces the fragment's missing-province list with the given names, then asks the fragment to
 * show them.
 */
package com.caldano.zscll.module.punch

class SetMissingProvincesAction(
    private val fragment: PunchFragment,
    private val missingProvinces: List<String>
) {
    suspend fun run() {
        fragment.missingProvinces.clear()
        fragment.missingProvinces.addAll(missingProvinces)
        fragment.showMissingProvinces()
    }
}
