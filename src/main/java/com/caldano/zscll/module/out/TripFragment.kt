/*
 * Lists the trips from TripViewModel in a RecyclerView whose rows can be swiped. The adapter is
 * built inline. On each bind it reuses or creates a SwipeItemConsumer for the row's swipe view and
 * registers that consumer once with the shared group from SwipeConfigHolder. It also attaches a
 * SwipeActionHandler. The list content comes from the view model's trips LiveData, observed
 * against the view's lifecycle and passed on through SubmitListObserver.
 */
package com.caldano.zscll.module.out

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.SwipeConfigHolder
import com.billy.android.swipe.c
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.util.BaseViewHolder
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.databinding.FragmentTripBinding
import com.caldano.zscll.databinding.ItemTripBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import swipe.SwipeItemConsumer
import java.util.LinkedList

@AndroidEntryPoint
class TripFragment : Hilt_TripFragment<FragmentTripBinding>() {

    /**
     * Scoped to this fragment, so the same TripViewModel instance survives view recreation.
     */
    val viewModel by viewModels<TripViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bin = binding
        // The layout gets both the fragment and the view model for its binding expressions.
        bin.page = this
        bin.vm = viewModel

        object : BaseAdapter<Trip>() {
            override fun getLayoutId(): Int = R.layout.item_trip

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val swipe = (holder.binding as ItemTripBinding).swipe
                // Row views are recycled, so the consumer is cached in the view's tag. Without
                // this, each rebind would add another consumer to the same swipe view.
                val consumer = swipe.getTag(R.id.swipe) as? SwipeItemConsumer
                    ?: SwipeItemConsumer().also {
                        swipe.addConsumer(it)
                        swipe.setTag(R.id.swipe, it)
                    }
                // Register the consumer with the shared exclusive group so only one item stays open
                val group = SwipeConfigHolder.swipeConfig
                group.a = true
                @Suppress("UNCHECKED_CAST")
                val consumers = group.b as LinkedList<Any?>
                // onBindViewHolder runs on every rebind, so this check keeps each consumer in the
                // shared list only once.
                if (!consumers.contains(consumer)) {
                    consumers.add(consumer)
                    consumer.a(group.d_3 as c)
                }
                consumer.a(SwipeActionHandler(0))
            }
        }.apply {
            extraItems = mutableListOf(R.id.item_delete)
            itemClickListener = FragmentItemClickListener(this@TripFragment, 5)
            // The adapter is attached before observing, so the first trips emission already has an
            // adapter to fill.
            bin.recyclerView.adapter = this
            // Updates follow the fragment view's lifecycle.
            viewModel.trips.observe(viewLifecycleOwner, SubmitListObserver(
                this@TripFragment, 0)
            )
        }
    }

}
