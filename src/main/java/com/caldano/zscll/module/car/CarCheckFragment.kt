/*
 * Binds a fragment-scoped CarCheckViewModel and the fragment itself to the check layout. The
 * companion holds calendar helpers that shift a millisecond timestamp by months or years and count
 * the month gap between two timestamps, all using the default time zone through
 * Calendar.getInstance.
 */
package com.caldano.zscll.module.car

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.R
import com.caldano.zscll.databinding.FragmentCarCheckBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import util.month

@AndroidEntryPoint
class CarCheckFragment :
    Hilt_CarCheckFragment<FragmentCarCheckBinding>(R.layout.fragment_car_check) {

    val viewModel: CarCheckViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.page = this
    }

    companion object {
        /**
         * Calendar.add carries into the year and clamps the day to the target month's length, so
         * the last day of a 31-day month plus one month lands on the last day of a shorter month.
         */
        fun addMonths(months: Int, time: Long): Long {
            return Calendar.getInstance().also {
                it.timeInMillis = time
                it.add(Calendar.MONTH, months)
            }.timeInMillis
        }

        /**
         * Negative values move backwards, as with addMonths.
         */
        fun addYears(years: Int, time: Long): Long {
            return Calendar.getInstance().also {
                it.timeInMillis = time
                it.add(Calendar.YEAR, years)
            }.timeInMillis
        }

        /**
         * Counts whole calendar-month steps and ignores days, so year Y month 11 to year Y+1 month
         * 1 gives 12 + (1 − 11) = 2, and a month's last day to the next month's first day counts
         * as 1.
         */
        fun monthsBetween(startTime: Long, endTime: Long): Int {
            val startYear = Calendar.getInstance().also {
                it.timeInMillis = startTime
            }.get(Calendar.YEAR)
            val startMonth = startTime.month
            val endYear = Calendar.getInstance().also {
                it.timeInMillis = endTime
            }.get(Calendar.YEAR)
            val endMonth = endTime.month
            return (endYear - startYear) * 12 + (endMonth - startMonth)
        }
    }
}
