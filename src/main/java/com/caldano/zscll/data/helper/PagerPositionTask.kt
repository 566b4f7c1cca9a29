/*
 * A Runnable that refreshes an image pager and then jumps to a page.
 */
package com.caldano.zscll.data.helper

import androidx.viewpager2.widget.ViewPager2

/**
 * Shows the photo pager again after its list changed: the pages are rebuilt and page [position]
 * comes to the front; swiping stays on only while there is more than one photo.
 */
class PagerPositionTask(
    private val adapter: ImagePagerAdapter,
    private val viewPager: ViewPager2,
    private val list: List<*>,
    private val position: Int,
) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
        // This runs after the refresh so the new page count applies; false jumps without
        // animation.
        viewPager.setCurrentItem(position, false)
        // One photo or none turns swiping off.
        viewPager.isUserInputEnabled = list.size > 1
    }
}
