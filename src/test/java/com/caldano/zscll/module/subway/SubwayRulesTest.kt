package com.caldano.zscll.module.subway

import android.os.Bundle
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.module.subway.SubwayTestSupport.idle
import com.caldano.zscll.module.subway.SubwayTestSupport.open
import com.garvevia.base.base.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The direction switch the line page rests on. */
@RunWith(RobolectricTestRunner::class)
class SubwayRulesTest {
    @Test
    fun switchingTwiceRestoresTheLineAndBothEndsFollowTheOrder() {
        val site = "西直门→积水潭→鼓楼大街"
        val (_, page) = open(SubwayDetailsFragment::class.java, Bundle().apply { putParcelable("INTENT_SUBWAY_DETAILS", SubwayBean("地铁2号线", site)) })
        idle()
        val vm = page.viewModel
        val shown = { (page.binding.recyclerView.adapter as BaseAdapter<*>).currentList }

        vm.sortOrder.value = 1
        idle()
        assertEquals(listOf("鼓楼大街", "西直门"), listOf(vm.startStation.value, vm.endStation.value))
        assertEquals(listOf("鼓楼大街", "积水潭", "西直门"), shown())
        assertTrue(page.binding.isReverseRunning!!)

        vm.sortOrder.value = 0
        idle()
        assertEquals(listOf("西直门", "鼓楼大街"), listOf(vm.startStation.value, vm.endStation.value))
        assertEquals(site.split("→"), shown())
        assertFalse(page.binding.isReverseRunning!!)
        assertFalse(page.binding.isDown!!)
    }
}
