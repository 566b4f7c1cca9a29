/*
 * Takes picked image paths for the car form: mode 0 appends them to the fragment view model's
 * images, while any other mode ignores them and rebuilds the fragment's banner from the images
 * already held, so it needs the fragment's view to exist.
 */
package com.caldano.zscll.module.car

import android.graphics.Color
import com.youth.banner.indicator.CircleIndicator

/**
 * 添加车辆页的回调：type 为 0 时追加选中的图片，否则刷新轮播图
 */
class CarAddCallback(
    val fragment: CarAddFragment,
    val type: Int,
) : Function1<List<String>, Unit> {
    override fun invoke(paths: List<String>) {
        when (type) {
            0 -> {
                // Assigns a new list so observers see a change; null counts as empty, so [a] plus
                // [b] gives [a, b].
                fragment.viewModel.images.value =
                    fragment.viewModel.images.value.orEmpty().toMutableList()
                        .apply { addAll(paths) }
            }

            else -> {
                fragment.viewModel.images
                    .value.orEmpty()
                    .let { list ->
                        fragment.binding.banner.apply {
                            addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                            setIndicator(CircleIndicator(fragment.requireContext()))
                            setIndicatorSelectedColor(Color.RED)
                            setIndicatorNormalColor(Color.GRAY)
                            setAdapter(
                                CarAddFragmentUpdateBanner2(
                                    list, fragment
                                )
                            )
                            setIndicatorGravity(2)
                            setBannerRound(12f)
                        }
                    }
            }
        }
    }
}
