/*
 * One object serves OutFragment as its pull-to-refresh listener, its load-more listener and the
 * receiver of a city-picker result. Refresh and load-more each launch a job in the fragment's
 * lifecycle scope, so both stop if the fragment is destroyed. A picked city is written into the
 * view model's city LiveData.
 */
package com.caldano.zscll.module.out

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

class CitySelectCallback(
    val fragment: OutFragment
) : ActivityResultCallback<ActivityResult>, OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Runs OutLoadLambda for a refresh, while load-more below runs LoadOutJob.
        fragment.lifecycleScope.launch { OutLoadLambda(fragment)() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch { LoadOutJob(fragment)() }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled picker leaves the current city unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val city = result.data?.extras?.getString("INTENT_SELECT_CITY")
        // If the extra is absent, city is set to null rather than left as it was.
        fragment.viewModel.city.value = city
    }

}
