/*
 * Handles taps in the city picker. Mode 0, used by the city list, returns the tapped city's name
 * to the calling activity and closes it. Other modes, used by the letter index, scroll the city
 * list to that entry and mark it selected.
 */
package com.caldano.zscll.module.bus.city

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.data.bean.CitySelect

class CityItemClickListener(val fragment: SelectCityFragment, val mode: Int) : OnItemClickListener {
	override fun onItemClick(view: View?, bindView: View?, data: Any) {
		when (mode) {
			0 -> {
				data as CitySelect
				var intent: Intent
				fragment.activity?.also {
					intent = Intent()
					val bundle = Bundle()
					// 把返回数据存入Bundle
					bundle.putString("INTENT_SELECT_CITY", data.name)
					intent.putExtras(bundle)
					// -1 is Activity.RESULT_OK.
					it.setResult(-1, intent)
				}
				fragment.activity?.finish()
			}
			else -> {
				data as CitySelect
				fragment.scrollToCity(data.name!!)
				fragment.viewModel.selectedCity.value = data
			}
		}
	}
}
