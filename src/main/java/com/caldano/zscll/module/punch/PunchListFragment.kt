/*
 * Shows every city check-in in a RecyclerView with swipeable rows. The adapter gives each row view
 * one SwipeItemConsumer and registers it once with the shared SwipeConfigHolder.swipeConfig. It
 * also sets a SwipeActionHandler on the consumer at every bind. Row clicks go to a
 * FragmentItemClickListener. The list observes the view model's cityPunches LiveData through a
 * SubmitListObserver.
 */
package com.caldano.zscll.module.punch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.SwipeConfigHolder
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.c
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.util.BaseViewHolder
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.databinding.FragmentPunchListBinding
import com.caldano.zscll.databinding.ItemCityPunchBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import com.caldano.zscll.module.out.SubmitListObserver
import com.caldano.zscll.module.out.SwipeActionHandler
import swipe.SwipeItemConsumer
import java.util.LinkedList

class PunchListFragment : Hilt_PunchListFragment<FragmentPunchListBinding>() {
    private val viewModelLazy = viewModels<PunchListViewModel>()
    val viewModel by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPage(this)
        binding.setVm(viewModelLazy.value)
        binding.recyclerView.adapter = object : BaseAdapter<CityPunch>() {
            override fun getLayoutId() = R.layout.item_city_punch

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val swipe = (holder.binding as ItemCityPunchBinding).swipe
                // The consumer is cached in the row view's tag under R.id.swipe. A recycled holder
                // therefore reuses it instead of adding another consumer to the same view on each
                // bind.
                val swipeConsumer = swipe.getTag(R.id.swipe) as? SwipeConsumer
                    ?: SwipeItemConsumer().also {
                        swipe.addConsumer(it)
                        swipe.setTag(R.id.swipe, it)
                    }
                SwipeConfigHolder.swipeConfig.apply {
                    a = true
                    val consumers = b as LinkedList<SwipeConsumer>
                    // Rows are bound many times, so the contains check keeps a consumer from
                    // entering the shared list more than once.
                    if (!consumers.contains(swipeConsumer)) {
                        consumers.add(swipeConsumer)
                        swipeConsumer.a(d_3 as c)
                    }
                }
                // This runs on every bind, including for reused consumers.
                swipeConsumer.a(SwipeActionHandler(1))
            }
        }.apply {
            extraItems = mutableListOf(R.id.item_delete, R.id.item_all)
            itemClickListener = FragmentItemClickListener(this@PunchListFragment, 7)
        }
        // The viewLifecycleOwner keeps this observer active for the fragment view's lifetime.
        viewModelLazy.value.cityPunches.observe(viewLifecycleOwner, SubmitListObserver(this, 2))
    }
}
