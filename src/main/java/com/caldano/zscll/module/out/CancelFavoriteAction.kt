/*
 * Deletes the given attraction through the fragment's view model on an IO coroutine and shows a
 * toast, serving as a no-argument callback.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.module.home.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelFavoriteAction(private val fragment: OutFragment, private val item: AttractionBean) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
            fragment.viewModel.delete(item)
        }
        // The toast shows without waiting for the delete coroutine, so it appears even if the
        // delete later fails.
        ToastUtil.showFragmentToast(fragment, "取消收藏")
    }
}
