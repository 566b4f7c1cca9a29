// Stand-in for the maker's membership purchase (a billing service, not in the tree): it sells
// nothing, so every member stays unpaid.
package com.garvevia.base.base.buyvip

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garvevia.base.data.net.ApiService2

open class BaseBuyVipViewModel(val handle: SavedStateHandle, val api: ApiService2) : ViewModel()
