/*
 * Checks the subway pages against what StandInServer serves. The tests cover a city's line list
 * and network-map URL, changing city through the picker's result, opening a line's stations, and
 * reversing the station order. subwayPage opens the list and waits until its adapter has items.
 * lines reads the texts of each attached row, so expectations cover only rows laid out on screen.
 * Started activities are taken from the shadow activity, and the picker's answer is fed back with
 * receiveResult.
 */
package com.caldano.zscll.module.subway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.module.subway.SubwayTestSupport.idle
import com.caldano.zscll.module.subway.SubwayTestSupport.idleUntil
import com.caldano.zscll.module.subway.SubwayTestSupport.open
import com.caldano.zscll.module.subway.SubwayTestSupport.tap
import com.caldano.zscll.module.subway.SubwayTestSupport.texts
import com.garvevia.base.base.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Subway: one test per job (city lines + network map, change city, open a line, stations and direction). */
@RunWith(RobolectricTestRunner::class)
class SubwayJobsTest {
    @Before
    fun world() {
        // Runs before each test, since the list pages load their lines and map URLs from the
        // server.
        StandInServer.start()
    }

    private fun subwayPage(): Pair<Activity, SubwayFragment> {
        val (activity, page) = open(SubwayFragment::class.java)
        // The adapter's itemCount shows that the response has arrived; a missing adapter counts as
        // zero.
        idleUntil("the lines") { (page.binding.recyclerSubway.adapter?.itemCount ?: 0) > 0 }
        return activity to page
    }

    /**
     * Reads only attached children, so rows scrolled off screen are not included.
     */
    private fun lines(page: SubwayFragment) = page.binding.recyclerSubway.let { list ->
        (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun aCitysLinesAndNetworkMapComeFromTheSubwayService() {
        val (_, page) = subwayPage()
        assertTrue(texts(page.binding.root).containsAll(listOf("北京", "切换城市")))
        // Each row reads as line name, first station, arrow, last station.
        assertEquals(listOf(listOf("地铁1号线", "苹果园", "→", "四惠东"), listOf("地铁2号线", "西直门", "→", "车公庄")), lines(page))
        // Only the path ending of the map URL is checked, not its host.
        assertTrue(page.viewModel.imageUrl.value!!.endsWith("/img/subway/110000.png"))
    }

    @Test
    fun anotherCityIsPickedAndItsLinesLoad() {
        val (activity, page) = subwayPage()
        // The tap goes to the label's parent, which opens the city picker for a result.
        tap(page.binding.root.findViewWithText("切换城市").parent as android.view.View)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.caldano.zscll.module.bus.city.SelectCityFragment", picker.intent.getStringExtra("fragmentClass"))
        // Returns the picker's own intent as an OK result carrying the chosen city, as if the user
        // had picked 上海.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("INTENT_SELECT_CITY", "上海"))
        // The old rows stay until the reload lands, so the test waits for the first row's first
        // station to change.
        idleUntil("上海's lines") { lines(page).firstOrNull()?.getOrNull(1) == "莘庄" }
        assertTrue(texts(page.binding.root).contains("上海"))
        assertEquals(listOf("地铁2号线", "徐泾东", "→", "世纪大道"), lines(page)[1])
        assertTrue(page.viewModel.imageUrl.value!!.endsWith("/img/subway/310000.png"))
    }

    @Test
    fun aTappedLineOpensItsStationsOnceTheRewardedVideoLetsItThrough() {
        val (activity, page) = subwayPage()
        tap(page.binding.recyclerSubway.getChildAt(1))
        // The line page starts only after the rewarded video step, so the test waits for a started
        // activity instead of reading one at once.
        idleUntil("the line page") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.caldano.zscll.module.subway.SubwayDetailsFragment", next.getStringExtra("fragmentClass"))
        @Suppress("DEPRECATION")
        val line = next.getParcelableExtra<SubwayBean>("INTENT_SUBWAY_DETAILS")!!
        assertEquals("地铁2号线", line.line)
        // The bean carries the whole station string joined by →, and only its start is checked.
        assertTrue(line.site.startsWith("西直门→积水潭→"))
    }

    @Test
    fun theStationsShowInOrderAndTheDirectionSwitches() {
        val site = "苹果园→古城→八宝山→五棵松→公主坟"
        val (_, page) = open(SubwayDetailsFragment::class.java, Bundle().apply { putParcelable("INTENT_SUBWAY_DETAILS", SubwayBean("地铁1号线", site)) })
        idle()
        // A lambda, so each call reads the adapter's list as it is at that moment.
        val shown = { (page.binding.recyclerView.adapter as BaseAdapter<*>).currentList }
        val root = page.binding.root
        // The header shows first → last and the 上行 ⇄ toggle; 返程 is not shown before the switch.
        assertTrue(texts(root).containsAll(listOf("地铁1号线", "苹果园 → 公主坟", "上行 ⇄")))
        assertEquals(site.split("→"), shown())
        assertTrue(!texts(root).contains("返程"))

        tap(root.findViewWithText("上行 ⇄"))
        idle()
        // Switching reverses both the header and the list, relabels the toggle 下行 ⇄ and shows 返程.
        assertTrue(texts(root).containsAll(listOf("公主坟 → 苹果园", "下行 ⇄", "返程")))
        assertEquals(site.split("→").reversed(), shown())
    }

    /**
     * Matches TextViews by exact text over the whole subtree, hidden ones included; first() throws
     * when none matches.
     */
    private fun android.view.View.findViewWithText(text: String) =
        SubwayTestSupport.views(this).filterIsInstance<android.widget.TextView>().first { it.text.toString() == text }
}
