/*
 * Keeps the base adapter's binding of each photo, then adds a long press that runs
 * ActionClickListener for that photo's position with action 0.
 */
package com.caldano.zscll.module.car

import com.youth.banner.holder.BannerImageHolder

/**
 * The form's banner adapter: a tap on a photo opens its menu (see CarBannerAdapter), a long press
 * shows all photos full-screen from that one.
 */
internal class CarAddFragmentUpdateBanner2(
    data: List<String>,
    private val fragment: CarAddFragment,
) : CarBannerAdapter(data, fragment) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        super.onBindView(holder, data, position, size)
        holder.itemView.setOnLongClickListener {
            ActionClickListener(fragment, position, 0).onClick(it)
            // Returning true consumes the long press, so a plain click does not also fire after
            // it.
            true
        }
    }
}
