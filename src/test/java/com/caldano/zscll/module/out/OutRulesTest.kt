/*
 * Checks the rules the out pages keep when things go wrong or need confirming. A page opened while
 * StandInServer is down shows its empty states and toasts and recovers on a pull. A forecast for
 * an unknown city stays empty and says so. A memo survives a cancelled delete. Each test starts
 * the server itself, and the first restarts it in finally so the tests after it still have one.
 */
package com.caldano.zscll.module.out

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.bean.DayWeather
import com.caldano.zscll.module.out.OutTestSupport.column
import com.caldano.zscll.module.out.OutTestSupport.dialog
import com.caldano.zscll.module.out.OutTestSupport.exec
import com.caldano.zscll.module.out.OutTestSupport.idle
import com.caldano.zscll.module.out.OutTestSupport.idleUntil
import com.caldano.zscll.module.out.OutTestSupport.items
import com.caldano.zscll.module.out.OutTestSupport.open
import com.caldano.zscll.module.out.OutTestSupport.tap
import com.caldano.zscll.module.out.OutTestSupport.texts
import com.caldano.zscll.module.out.OutTestSupport.view
import com.caldano.zscll.module.out.OutTestSupport.views
import com.garvevia.base.base.FragmentAttachActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The rules the out jobs rest on: what a failed request leaves, and what a delete needs. */
@RunWith(RobolectricTestRunner::class)
class OutRulesTest {

    @Test
    fun failedRequestsAreToldAndThePullRetriesTheFirstPage() {
        // Started and then stopped, so the server is down whatever state an earlier test left it
        // in.
        StandInServer.start()
        StandInServer.stop()
        try {
            val (_, page) = open(OutFragment::class.java)
            // Both the attractions request and the weather request must fail and show their toasts
            // before the page is read.
            idleUntil { ShadowToast.showedToast("未查询到数据") && ShadowToast.showedToast("没有查询到天气") }
            idleUntil { page.binding.refreshLayout.state == RefreshState.None }
            assertTrue(texts(page.requireView()).contains("暂无天气"))
            assertTrue(items<AttractionBean>(page.binding.recyclerAttraction).isEmpty())
            // No page arrived, so pageNumber is still 0 and the refresh below asks for the first
            // page again.
            assertEquals(0, page.viewModel.pageNumber.value)

            StandInServer.start()
            page.binding.refreshLayout.autoRefresh()
            // With the server back, one pull fills the list and, separately, brings the weather
            // back.
            idleUntil { "故宫博物院" in items<AttractionBean>(page.binding.recyclerAttraction).map { it.name } }
            idleUntil { !texts(page.requireView()).contains("暂无天气") }
        } finally {
            StandInServer.start()
        }
    }

    @Test
    fun aForecastOfAnUnknownCityIsEmptyAndTold() {
        StandInServer.start()
        val extras = Bundle().apply {
            // The extras are built by hand, with "fragmentClass" as OutTestSupport.open would put
            // it, so that "city" can name a city the forecast has no data for.
            putString("city", "火星")
            putSerializable("fragmentClass", WeatherFragment::class.java.name)
        }
        val (_, page) = open<WeatherFragment>(Intent(OutTestSupport.app, FragmentAttachActivity::class.java).putExtras(extras))
        idleUntil { ShadowToast.showedToast("没有查询到未来天气") }
        // An extra idle lets any late adapter update land before the list is found empty.
        idle()
        assertTrue(items<DayWeather>(views(page.requireView()).filterIsInstance<RecyclerView>().first()).isEmpty())
    }

    @Test
    fun aMemoIsDeletedOnlyOnTheConfirm() {
        exec("DELETE FROM Trip")
        exec("INSERT INTO Trip (content, date) VALUES (?, ?)", "带身份证", System.currentTimeMillis())
        val (_, page) = open(TripFragment::class.java)
        idleUntil { texts(page.requireView()).contains("带身份证") }
        (view(page.requireView(), "带身份证").parent.parent as View).findViewById<View>(R.id.item_delete).performClick()
        idle()
        tap(dialog(), "取消")
        // A second passes so that a delete started anyway would have reached the database and
        // shown its toast.
        idle(1000)
        assertFalse(ShadowToast.showedToast("删除成功"))
        assertEquals(listOf("带身份证"), column("SELECT content FROM Trip"))
        assertTrue(texts(page.requireView()).contains("带身份证"))
    }
}
