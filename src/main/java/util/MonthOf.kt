package util

import dates.DateEntityHelper

/** Month of the year of these epoch milliseconds, 1 to 12. */
val Long.month: Int
    get() = DateEntityHelper.monthOf(this)
