/*
 * Drives the AMap test bench (TestActivity) through its jobs under Robolectric: locate, search,
 * navigate, clear and an empty keyword. Before each test, world starts StandInServer and sets the
 * location property that the location client parses. It also grants the location permissions and
 * sets zscll.env to test, so that MainActivity starts TestActivity. The bench is then built from
 * that started intent, and the history log is deleted. Each test clicks the binding's buttons,
 * waits for text on screen, checks markers and the camera on the bench's map, then waits for the
 * expected line in the history log.
 */
package com.caldano.zscll.module.test

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.navi.AmapNaviPage
import com.caldano.zscll.databinding.ActivityTestBinding
import com.caldano.zscll.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** AMap test bench: one test per job, from the app's start in the test environment. */
@RunWith(RobolectricTestRunner::class)
class TestBenchJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    // The view model keeps the context it was built with (AndroidViewModelFactory holds the first application).
    private val log get() = File(bench.viewModel.historyStore.context.filesDir, "amap_test_history.log")
    private lateinit var bench: TestActivity
    private val binding get() = bench.binding as ActivityTestBinding
    /**
     * After locate() index 0 is the located position; search results follow from index 1, as the
     * tests below assert.
     */
    private val markers get() = bench.mapDelegate.aMap.mapScreenMarkers

    @Before
    fun world() {
        StandInServer.start()
        System.setProperty("zscll.amap.location", "39.9042,116.4074,北京市,110000")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app's start in the test environment: MainActivity opens the test bench.
        System.setProperty("zscll.env", "test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // nextStartedActivity hands out started intents one at a time, so intents started before
        // TestActivity's are skipped. If none matches, the sequence ends at null and first throws
        // NoSuchElementException.
        val next = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == TestActivity::class.java.name }
        bench = Robolectric.buildActivity(TestActivity::class.java, next).setup().get()
        idle()
        // Deleting after setup drops lines written while the app started, and lets
        // anEmptyKeywordStopsTheSearch assert that the file is absent.
        log.delete()
    }

    @After
    fun release() {
        System.clearProperty("zscll.env")
    }

    private fun idle() = settle()

    private fun idleUntil(what: String, done: () -> Boolean) = settleUntil(what, done)

    /**
     * A ViewGroup contributes only its children's texts; a leaf contributes its text only if it is
     * a TextView that is shown.
     */
    private fun texts(root: View = binding.root): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Entries follow a timestamp and " | ", so matching the suffix ignores the time.
     */
    private fun logged(line: String) = log.exists() && log.readLines().any { it.endsWith(" | $line") }

    private fun locate() {
        binding.btnLocate.performClick()
        idleUntil("the fix") { texts().contains("状态：定位成功") }
    }

    private fun search(): List<String> {
        binding.btnSearch.performClick()
        // Waits for the header line of the result text; each line after it is one place.
        idleUntil("the places") { binding.tvSearchResult.text.startsWith("搜索结果（最多展示前10条）") }
        return binding.tvSearchResult.text.lines().drop(1)
    }

    @Test
    fun locateMarksMyPlaceOnTheMap() {
        locate()
        assertTrue(texts().contains("北京市 (39.9042, 116.4074)"))
        assertEquals(1, markers.size)
        assertEquals(39.9042, markers[0].position.latitude, 1e-6)
        assertEquals(116.4074, bench.mapDelegate.aMap.cameraPosition.target.longitude, 1e-6)
        idleUntil("the log line") { logged("北京市 lat=39.9042 lon=116.4074") }
    }

    @Test
    fun searchListsThePlacesNearMeAndMarksThem() {
        locate()
        assertEquals("公交站", binding.etKeyword.text.toString())
        val rows = search()
        assertTrue(rows.isNotEmpty() && rows.size <= 10)
        assertTrue(rows.all { Regex("""\d+\. .+\(公交站\) \| .+""").matches(it) })
        // A row reads "1. name(公交站) | detail". Cutting off the number and everything from " | "
        // leaves the name, and marker 1 must carry "1. " plus that name.
        assertEquals("1. " + rows[0].substringAfter(". ").substringBefore(" | "), markers[1].title)
        // One location marker plus at most 8 result markers: 10 rows give 9 markers, 3 rows give
        // 4.
        assertEquals(1 + minOf(rows.size, 8), markers.size)
        idleUntil("the log line") { log.readLines().any { Regex(""".* \| 公交站 city=北京市 count=\d+""").matches(it) } }
    }

    @Test
    fun navigateOpensTheRouteToTheFirstPlace() {
        locate()
        val first = search()[0].substringAfter(". ").substringBefore(" | ")
        binding.btnNavi.performClick()
        idle()
        assertEquals(first, AmapNaviPage.getInstance().lastRequest.end.name)
        assertEquals("当前位置", AmapNaviPage.getInstance().lastRequest.start.name)
        assertTrue(texts().contains("状态：导航页已打开"))
        assertEquals("导航页面启动成功", ShadowToast.getTextOfLatestToast())
        idleUntil("the log line") { logged("导航启动成功 end=$first") }
    }

    @Test
    fun clearDropsTheResultsAndTheirMarkers() {
        locate()
        search()
        binding.btnClear.performClick()
        idle()
        assertEquals("搜索结果：已清空", binding.tvSearchResult.text.toString())
        assertTrue(texts().contains("状态：已清空结果"))
        // Clear leaves only the location marker, and navigation then stops for want of an end
        // point.
        assertEquals(1, markers.size)
        binding.btnNavi.performClick()
        idle()
        assertTrue(texts().contains("状态：导航终止，缺少终点"))
    }

    @Test
    fun anEmptyKeywordStopsTheSearch() {
        binding.etKeyword.setText("  ")
        binding.btnSearch.performClick()
        idle()
        assertTrue(texts().contains("状态：搜索终止，关键字为空"))
        assertEquals("请输入关键字后再搜索", ShadowToast.getTextOfLatestToast())
        assertEquals("搜索结果：暂无", binding.tvSearchResult.text.toString())
        // The empty-keyword path writes no log line, so the file deleted in world is still absent.
        assertTrue(!log.exists())
    }
}
