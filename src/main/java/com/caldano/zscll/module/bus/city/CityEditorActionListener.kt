/*
 * Handles the soft keyboard's search action for two screens, chosen by mode. Mode 0 runs the city
 * picker's in-list search, and any other mode starts a bus line search. The fragment is cast to
 * the matching type only when the search action arrives, so a wrong pairing of mode and fragment
 * fails at that point.
 */
package com.caldano.zscll.module.bus.city

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.garvevia.base.base.BaseVmFragment
import com.caldano.zscll.module.home.BusLineFragment
import com.caldano.zscll.module.home.ToastUtil

class CityEditorActionListener(val fragment: BaseVmFragment<*>, val mode: Int) : TextView.OnEditorActionListener {
	override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
		return when (mode) {
			0 -> {
				var handled = false
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					fragment as SelectCityFragment
					val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					imm.hideSoftInputFromWindow(
						fragment.binding.etCity.windowToken, 0
					)
					// Empty input shows a prompt instead of searching, and the action is still
					// reported as handled.
					if (tv.text == null || tv.text.length == 0) {
						ToastUtil.showFragmentToast(fragment, "请输入城市名首字母查询")
					} else {
						fragment.scrollToCity(tv.text.toString())
					}
					handled = true
				}
				handled
			}
			else -> {
				var handled = false
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					fragment as BusLineFragment
					fragment.viewModel.search()
					handled = true
				}
				handled
			}
		}
	}
}
