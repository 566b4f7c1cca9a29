/*
 * Serves as a one-argument callback whose type picks the job: type 0 reads the argument as a
 * direction and sets the start and end stations from the two ends of the station list, while any
 * other type ignores the argument and resubmits the station list to the fragment's adapter,
 * reversed unless sortOrder is 0.
 */
package com.caldano.zscll.module.subway

import app.dispatch.TaskRunner
import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.databinding.FragmentSubwayDetailsBinding

/**
 * type 0: 根据方向更新起点/终点; 其他: 按方向刷新站点列表
 */
class SubwayDetailsListener(
    private val fragment: SubwayDetailsFragment,
    private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> (arg as Int?).apply {
                fragment.viewModel.run {
                    // Direction 0 on [A, B, C] gives start A and end C, and 1 swaps them; null or
                    // any other value changes nothing, and a null or empty station list throws.
                    when {
                        this@apply == 0 -> {
                            startStation.value = stations.value!![0]
                            endStation.value = stations.value!![stations.value!!.size - 1]
                        }

                        this@apply == 1 -> {
                            startStation.value = stations.value!![stations.value!!.size - 1]
                            endStation.value = stations.value!![0]
                        }
                    }
                }
            }

            else -> fragment.apply {
                if (viewModel.sortOrder.value == 0) {
                    (binding.recyclerView.adapter as BaseAdapter<String>)
                        .submitList(viewModel.stations.value!!.toMutableList())
                } else {
                    (binding.recyclerView.adapter as BaseAdapter<String>)
                        .submitList(viewModel.stations.value!!.reversed().toMutableList())
                }
                // The row scrolls back to its first station 500 ms after the submit.
                binding.recyclerView.postDelayed(TaskRunner(this, 16), 500)
            }
        }
    }
}
