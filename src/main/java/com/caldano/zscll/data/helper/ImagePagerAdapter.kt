/*
 * Feeds photo pages to a ViewPager2 from the view model's image list. With more than one image,
 * the page count is effectively endless and each position wraps onto a real image.
 */
package com.caldano.zscll.data.helper

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldano.zscll.module.car.CarAddViewModel
import com.caldano.zscll.module.car.PhotoDetailFragment

/**
 * 图片轮播适配器
 */
class ImagePagerAdapter(val viewModel: CarAddViewModel, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    init {
        viewModel.images.value?.size
    }

    /**
     * For example, position 7 with 3 images opens image 1, and every page gets the full list.
     */
    override fun createFragment(position: Int): Fragment {
        val imageList = viewModel.images.value ?: emptyList() // 空安全处理
        val size = imageList.size

        // 安全取模：处理空列表情况
        val realPosition = if (size == 0) 0 else position % size

        // 用bundleOf传递参数
        return PhotoDetailFragment().apply {
            arguments = bundleOf(
                "position" to realPosition,
                "list" to imageList // 这里的imageList已避免空指针
            )
        }
    }

    override fun getItemCount(): Int {
        val size = viewModel.images.value?.size ?: 0
        // One image or none gives the real count, so a single photo does not loop.
        return if (size > 1) Int.MAX_VALUE else size
    }
}
