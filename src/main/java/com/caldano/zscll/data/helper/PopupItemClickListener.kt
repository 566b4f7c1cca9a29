/*
 * Handles item clicks in two ways selected by mode. Mode 0 treats the item as a position, passes
 * it to a NoteEditorCallback and closes the popup. Otherwise the item is a bus Data row. The
 * station name from payload and the row's line name are cleaned, the fragment's pending
 * BusLineObserver is replaced, and a bus line search starts with a loading view shown.
 */
package com.caldano.zscll.data.helper

import android.view.View
import android.widget.PopupWindow

import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.module.bus.BusFragment
import com.caldano.zscll.module.bus.BusFragmentCallback
import com.caldano.zscll.module.bus.BusLineObserver
import com.caldano.zscll.module.home.ToastUtil
import com.caldano.zscll.module.punch.NoteEditorCallback

class PopupItemClickListener(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val mode: Int
) : OnItemClickListener {
    override fun onItemClick(root: View, v: View, item: Any?) {
        when (mode) {
            0 -> {
                val pos = (item as Number).toInt()
                (owner as NoteEditorCallback)(pos)
                (payload as PopupWindow).dismiss()
            }
            else -> {
                val data = item as Data
                val fragment = owner as BusFragment
                val rawStationName = payload as String?
                val stationName = BusFragment.stripStationSuffix(rawStationName)
                val lineName = BusFragment.normalizeBusName(data.lines)
                // If either name is blank after cleaning, a toast is shown and the method returns
                // before any observer or search state changes.
                if (stationName.isBlank() || lineName.isBlank()) {
                    ToastUtil.showFragmentToast(fragment, "站点或线路名称为空，无法查询")
                    return
                }

                // The previous observer is removed first, so each click leaves only one
                // BusLineObserver on busLinesLiveData instead of stacking one more. It observes
                // once this search's lines are in (BusFragmentCallback), not an earlier search's.
                fragment.busTaskHolder?.let { holder ->
                    fragment.getLineDetailsViewModel().busLinesLiveData.removeObserver(holder)
                }
                // The new observer is stored here but not attached to busLinesLiveData in this
                // method; it carries the clicked Data and the cleaned line name.
                fragment.busTaskHolder = BusLineObserver(fragment, data, lineName)

                if (stationName.isBlank()) {
                    ToastUtil.showFragmentToast(fragment, "站点名称为空，暂时无法查询")
                    return
                }

                // The loading view is shown before the request goes out; BusFragmentCallback is
                // built with mode 2.
                fragment.mLoadingView.show()
                val model = fragment.getLineDetailsViewModel()
                model.searchBusLines(stationName, BusFragmentCallback(fragment, 2))
            }
        }
    }
}
