package com.caldano.zscll.module.out

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CitySelectCallback(
    private val fragment: OutFragment
) : ActivityResultCallback<ActivityResult>, g5.f, g5.d {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed pick leaves the current city unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        // Missing extras give null, which is still written to city.
        val city = result.data?.extras?.getString("INTENT_SELECT_CITY")
        fragment.viewModel.city.value = city
    }

}
