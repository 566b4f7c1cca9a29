package com.garvevia.base.base

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.CitySelect
import com.garvevia.base.util.submitAdapterList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    @Test
    fun rowsBindTheirItemAndReportClicksWithIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val clicked = mutableListOf<Any?>()
        val cities = listOf(CitySelect(0, "上海市", 0), CitySelect(0, "北京市", 1))

        submitAdapterList(list, R.layout.item_city_select, cities, null, OnItemClickListener { _, _, item -> clicked += item }, null)
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("上海市", firstText(row).toString())
        row.performClick()
        assertEquals(listOf(cities[0]), clicked)
    }

    private fun firstText(view: android.view.View): CharSequence? = when (view) {
        is TextView -> view.text
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
