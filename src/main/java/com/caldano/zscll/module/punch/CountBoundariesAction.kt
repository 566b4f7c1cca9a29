/*
 * Returns how many rows provinceBoundaryDao reports by suspending on its count.
 */
package com.caldano.zscll.module.punch

class CountBoundariesAction(private val fragment: PunchFragment) {
    suspend fun run(): Int {
        return fragment.provinceBoundaryDao.count()
    }
}
