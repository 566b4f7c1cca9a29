/*
 * Fills a new home binding with the page, the view model and both list click handlers, then hands
 * it to a caller-supplied callback.
 */
package com.caldano.zscll.module.home

import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.databinding.FragmentHomeContentBinding

class HomeBindingInitializer(
    private val page: HomeFragment,
    private val viewModel: HomeViewModel,
    private val followItemClick: OnItemClickListener,
    private val nearbyItemClick: OnItemClickListener,
    private val bindingCallback: (FragmentHomeContentBinding) -> Unit
) : (FragmentHomeContentBinding) -> Unit {
    override fun invoke(binding: FragmentHomeContentBinding) {
        binding.page = page
        binding.vm = viewModel
        binding.guanzhuItemClick = followItemClick
        binding.fujinItemClick = nearbyItemClick
        // The view lifecycle owner makes LiveData bindings stop once the fragment's view is
        // destroyed.
        binding.lifecycleOwner = page.viewLifecycleOwner
        bindingCallback.invoke(binding)
    }
}
