/*
 * Adds a reified view-model lookup scoped to this fragment's own store, so repeated calls for one
 * class return the same instance, across configuration changes, until the fragment is destroyed
 * for good.
 */
package com.garvevia.base.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * BaseFragment that hands out view models from its own store, through the fragment's default
 * factory (Hilt's, for @AndroidEntryPoint fragments).
 */
abstract class BaseVmFragment<T : ViewDataBinding>(@LayoutRes layoutId: Int = 0) : BaseFragment<T>(layoutId) {

    inline fun <reified VM : ViewModel> getViewModel(): VM = ViewModelProvider(this)[VM::class.java]
}
