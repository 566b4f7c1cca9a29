/*
 * Packs three separate callbacks into one Function1, picked by kind, with first, second and third
 * cast to other types in each branch. Kind 0 closes the dialog when the image list empties, or
 * else re-aims the ViewPager2. Kind 1 turns a successful UserLocation into an async bus POI
 * search. Any other kind closes a bottom sheet, ticks the login check view, then runs a follow-up
 * action. Callers must pass the types each kind expects, or the casts throw.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.view.View
import android.widget.Checkable
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import com.garvevia.base.base.login.BaseLoginActivity
import com.caldano.zscll.App
import com.caldano.zscll.module.bus.station.PoiResultCollector
import com.caldano.zscll.module.bus.station.StationViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.ad.util.CommonUtils
import kotlin.jvm.internal.Ref

class DialogActionFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val newList = p1 as List<*>

                if (newList.isEmpty()) {
                    (first as Dialog).dismiss()
                    return Unit // 直接返回，不再访问 ViewPager
                }

                val viewPager = second as ViewPager2
                val current = viewPager.currentItem
                // Keeps the page inside the new list, e.g. current item 7 with 3 images gives page
                // 1.
                val newPos = if (newList.isEmpty()) 0 else current % newList.size
                // Posting runs the repositioning later on the main thread instead of inside this
                // callback.
                viewPager.post(PagerPositionTask(third as ImagePagerAdapter, viewPager, newList, newPos))
            }
            1 -> {
                val location = p1 as UserLocation
                // A failed fix starts no search and leaves both coordinate refs unchanged.
                if (location.isSucceed) {
                    val query: PoiSearchV2.Query = PoiSearchV2.Query("公交", "", location.city)
                    query.pageSize = 10// 设置每页最多返回多少条poiitem
                    query.pageNum = 1// 设置查询页码
                    query.isDistanceSort = true
                    query.isSpecial = false
                    query.isCityLimit = true
                    // Sorting by distance from this point within the city makes page 1 hold the
                    // ten nearest matches.
                    query.location = LatLonPoint(location.latitude, location.longitude)
                    (first as Ref.DoubleRef).element=(location.latitude)
                    (second as Ref.DoubleRef).element = location.longitude
                    App.defaultLocation
                    val poiSearch = PoiSearchV2(CommonUtils.requireApp(), query)
                    // The collector gets the view model and the same refs just filled with the
                    // coordinates.
                    poiSearch.setOnPoiSearchListener(PoiResultCollector(third as StationViewModel,first,second))
                    poiSearch.searchPOIAsyn()
                }
            }
            else -> {
                val promptView: View = p1 as View

                (first as QMUIBottomSheet).dismiss()
                ((second as BaseLoginActivity).getCheckView() as Checkable).isChecked = true
                (third as Function0<*>).invoke()

            }
        }
        return Unit
    }

}
