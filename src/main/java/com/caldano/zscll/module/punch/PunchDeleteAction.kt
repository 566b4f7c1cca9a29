/*
 * Deletes one punch record on the IO dispatcher in the view model's scope, then shows a success
 * toast at once, without waiting for the delete to finish.
 */
package com.caldano.zscll.module.punch

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.module.home.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PunchDeleteAction(private val fragment: PunchListFragment, private val item: CityPunch) {

    operator fun invoke(){
        with(fragment) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.dao.delete(item)
            }
            toast("删除成功")
        }
    }
}
