/*
 * Wraps the generated binding's inflate call as a plain function value, so the home layout can be
 * passed wherever a three-argument inflater is expected.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldano.zscll.databinding.FragmentHomeContentBinding

object FragmentHomeContentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeContentBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        inflaterContainer: Boolean
    ): FragmentHomeContentBinding {
        return FragmentHomeContentBinding.inflate(
            layoutInflater,
            viewGroup,
            inflaterContainer
        )
    }
}
