/*
 * Drives the city check-in page and the check-in map through a FragmentAttachActivity hosting each
 * fragment. The tests check the save refusals, that note blocks round-trip through stored JSON,
 * and that cities map to province markers. Each test opens a page with PunchTestSupport.open and
 * sets view-model LiveData directly instead of typing. It then taps by visible text, and either
 * reads the database through stored() or waits with idleUntil for saves and map loads that finish
 * later.
 */
package com.caldano.zscll.module.punch

import android.os.Bundle
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.helper.GsonHelper
import com.caldano.zscll.module.punch.PunchTestSupport.day
import com.caldano.zscll.module.punch.PunchTestSupport.idleUntil
import com.caldano.zscll.module.punch.PunchTestSupport.open
import com.caldano.zscll.module.punch.PunchTestSupport.store
import com.caldano.zscll.module.punch.PunchTestSupport.stored
import com.caldano.zscll.module.punch.PunchTestSupport.tap
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the check-in jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class PunchRulesTest {

    @Test
    fun saveRefusesAMissingCityThenAMissingDate() {
        val (activity, page) = open(CityFragment::class.java)
        // With neither field set, the city is checked first, so the city toast shows; the date
        // toast appears only once a city is in the LiveData.
        tap(page.requireView(), "保存")
        assertEquals("请选择打卡城市", ShadowToast.getTextOfLatestToast())
        page.viewModel.cityLiveData.value = "上海"
        tap(page.requireView(), "保存")
        assertEquals("请选择打卡日期", ShadowToast.getTextOfLatestToast())
        // A refused save leaves the page open and writes no row, so the table stays empty.
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<CityPunch>(), stored())
    }

    @Test
    fun savedNotesReadBackAsTheyWereWritten() {
        val notes = listOf(Note(0, "<font color=\"#EA7E8F\"><b>外滩</b></font>", -1409393, 5), Note(1, "content://media/7", 150, 120))
        val (activity, page) = open(CityFragment::class.java)
        page.viewModel.cityLiveData.value = "上海"
        // The date is set both as millis (local midnight from day) and as display text, each in
        // its own LiveData.
        page.viewModel.dateLiveData.value = day(2024, 5, 1)
        page.viewModel.dateTextLiveData.value = "2024年05月01日"
        page.viewModel.noteListLiveData.value = notes
        tap(page.requireView(), "保存")
        // The save finishes after the tap returns, so the test waits for the row instead of
        // reading at once.
        idleUntil { stored().isNotEmpty() }
        val saved = stored().single()
        // The data column holds the note list as JSON, and decoding it must give back the same
        // Note values, text block and image block alike.
        assertEquals(notes, GsonHelper.gson.fromJson(saved.data, Array<Note>::class.java).toList())

        // Opened again from the list, the check-in shows the same blocks.
        val (_, again) = open(CityFragment::class.java, Bundle().apply { putParcelable("item", saved) })
        assertEquals(notes, again.viewModel.noteListLiveData.value)
        val rows = again.binding.recyclerView
        // The text block's RichEditor must show the stored HTML unchanged.
        assertEquals(notes[0].content, rows.getChildAt(0).findViewById<RichEditor>(R.id.richEditor).html)
        val image = rows.getChildAt(1).findViewById<android.view.View>(R.id.image).layoutParams
        val density = again.resources.displayMetrics.density
        // Image sizes are in dp: the layout params must equal 150 by 120 times the density,
        // truncated to Int, e.g. 300 by 240 at density 2.
        assertEquals((150 * density).toInt() to (120 * density).toInt(), image.width to image.height)
    }

    @Test
    fun checkInCitiesNameTheirProvinces() {
        val provinces = com.caldano.zscll.data.helper.ProvinceBoundaryLoader.PROVINCES
        // findCity accepts a name with or without its 市 suffix and gives an index into PROVINCES.
        assertEquals("上海市", provinces[PunchFragment.findCity("上海")!!])
        assertEquals("北京市", provinces[PunchFragment.findCity("北京市")!!])
        assertEquals("吉林省", provinces[PunchFragment.findCity("吉林")!!])
        // A name with no province entry, and the empty string, give null.
        assertNull(PunchFragment.findCity("广州"))
        assertNull(PunchFragment.findCity(""))

        // Two check-ins in one province make one marker; a city with no province of its name makes none.
        store(CityPunch(null, "上海", day(2024, 5, 1), "[]"), CityPunch(null, "上海市", day(2024, 5, 2), "[]"), CityPunch(null, "广州", day(2024, 5, 3), "[]"))
        val (_, page) = open(PunchFragment::class.java)
        // The map fills after an asynchronous load, so wait for cityReady and a non-empty city
        // list before reading markers.
        idleUntil { page.cityReady && page.cities.isNotEmpty() }
        // Both Shanghai records share one marker titled by the province, with a snippet that joins
        // their city names with 、 in stored order; 广州 adds nothing.
        assertEquals(listOf("上海市" to "上海、上海市"), page.map.mapScreenMarkers.map { it.title to it.snippet })
    }
}
