/*
 * Checks that the days after and before today get their relative names, and that
 * describeDateString gives null for the string tried.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @Test
    fun relativeDayNamesAndBadInput() {
        // Dates are built from LocalDate.now(), so the test holds whatever day it runs.
        val today = LocalDate.now()
        assertEquals("明天", DateUtils.describeRelativeDay(today.plusDays(1)))
        assertEquals("昨天", DateUtils.describeRelativeDay(today.minusDays(1)))
        assertNull(DateUtils.describeDateString("2024-1-5"))
    }
}
