package com.caldano.zscll.module.out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.databinding.FragmentOutBinding
import com.caldano.zscll.module.car.FragmentItemClickListener

class OutFragment : Hilt_OutFragment<FragmentOutBinding>() {

    val viewModel: OutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        binding.page = this
        binding.onItemClick = FragmentItemClickListener(this, 4)

        binding.refreshLayout.setOnRefreshListener(CitySelectCallback(this))
        binding.refreshLayout.setOnLoadMoreListener(CitySelectCallback(this))

        // Each non-null city, including the current value delivered on first observe, starts a
        // refresh.
        viewModel.city.observe(viewLifecycleOwner) {
            it?.let {
                binding.refreshLayout.autoRefresh()
            }
        }

        // Any non-null list, even the empty one after a failed load, stops both refresh and
        // load-more indicators, then the stored favourites among it are marked.
        viewModel.attractions.observe(viewLifecycleOwner) {
            it?.let(OutFragmentAction(this, 1))
        }
    }

    suspend fun showAttractions(list: List<AttractionBean>) = FilterAttractionsLambda(this, list)()
}
