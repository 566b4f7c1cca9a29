/*
 * Shows each stored image string in a banner, loading it as a local file when that file exists and
 * otherwise parsing it as a URI. Tapping an image opens a popup menu whose two actions write a new
 * list to the fragment's viewModel.images, which the rest of the screen observes.
 */
package com.caldano.zscll.module.car

import android.net.Uri
import com.caldano.zscll.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.io.File

internal open class CarBannerAdapter(
    data: List<String>,
    private val fragment: CarAddFragment,
) : BannerImageAdapter<String>(data) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        val file = File(data)
        // A plain path that exists on disk is turned into a file URI; anything else is treated as
        // a URI string.
        if (file.exists()) {
            holder.imageView.setImageURI(Uri.fromFile(file))
        } else {
            holder.imageView.setImageURI(Uri.parse(data))
        }
        holder.itemView.setOnClickListener { view ->
            val menuHelper =
                PopupMenuHelper(
                    view.context,
                    view,
                    menuId = R.menu.menu_popup_c,
                )
            menuHelper.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    // Keeps only the tapped image, e.g. [a, b] at position 1 becomes [b].
                    R.id.menu_set -> fragment.viewModel.images.value =
                        listOf(fragment.viewModel.images.value!![position])
                    // A copied list is edited and assigned, so LiveData receives a new instance
                    // instead of an in-place change.
                    R.id.menu_del -> fragment.viewModel.images.value =
                        fragment.viewModel.images.value!!.toMutableList()
                            .also { it.removeAt(position) }
                }
                // Returning true marks the item click as handled.
                true
            }
            menuHelper.show()
        }
    }
}
