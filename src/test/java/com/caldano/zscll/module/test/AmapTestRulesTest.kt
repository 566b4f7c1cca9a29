/*
 * Checks how AmapTestViewModel writes its history file. Each appendLog call adds one timestamped
 * line. Once the file exceeds 256 KB, the file is cut back to its newest lines. append polls the
 * file while idling the main looper instead of expecting the line at once.
 */
package com.caldano.zscll.module.test

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The test bench's history log (files/amap_test_history.log), which every action appends to. */
@RunWith(RobolectricTestRunner::class)
class AmapTestRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val log get() = File(app.filesDir, "amap_test_history.log")

    private fun append(vm: AmapTestViewModel, text: String) {
        vm.appendLog(text)
        // Polls for up to 10 seconds, idling the main looper and sleeping 10 ms between checks;
        // check throws IllegalStateException with "nothing appended" when time runs out.
        val end = System.currentTimeMillis() + 10_000
        while (!(log.exists() && log.readText().contains(text))) {
            check(System.currentTimeMillis() < end) { "nothing appended" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun eachActionIsOneTimedLineAndTheLogKeepsItsLast1000LinesPast256KB() {
        val vm = AmapTestViewModel(app)
        append(vm, "定位成功")
        assertTrue(log.readLines().single().matches(Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2} \| 定位成功""")))

        // Under the limit nothing is dropped.
        log.writeText((1..2000).joinToString("") { "old $it\n" })
        append(vm, "未超限")
        assertEquals(2001, log.readLines().size)

        log.writeText((1..3000).joinToString("") { "old $it ${"x".repeat(100)}\n" })
        assertTrue(log.length() > 256 * 1024)
        append(vm, "搜索 city=北京 count=3")
        val lines = log.readLines()
        assertEquals(1001, lines.size)
        assertTrue(lines.first().startsWith("old 2001 "))
        assertTrue(lines[999].startsWith("old 3000 ") && lines[999].endsWith("x"))
        assertTrue(lines.last().endsWith(" | 搜索 city=北京 count=3"))
    }
}
