/*
 * Handles a tap on a city entry. It stores the city as the view model's selection and scrolls the
 * city list so that entry's position sits at the top.
 */
package com.caldano.zscll.module.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.data.bean.CitySelect

class CitySelectItemClickListener(
    private val fragment: HomeCitySelectFragment
) : OnItemClickListener {
    override fun onItemClick(
        root: View,
        v: View,
        item: Any
    ) {
        val citySelect = item as CitySelect
        fragment.viewModel.selectedCity.value = citySelect

        // With any other layout manager the cast yields null and no scroll happens.
        val layoutManager = fragment.binding.recyclerHomeCity.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(citySelect.position, 0)
    }
}
