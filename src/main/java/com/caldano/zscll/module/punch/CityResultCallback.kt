/*
 * Feeds an activity result back into the CityFragment's view model. Type 0 copies the returned
 * city string into cityLiveData, and any other type copies the returned note list and title. Only
 * RESULT_OK results change anything.
 */
package com.caldano.zscll.module.punch

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caldano.zscll.data.bean.Note

// type 0：选择城市的结果；其他：笔记列表与标题的结果
class CityResultCallback(
    private val fragment: CityFragment,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra sets cityLiveData to null.
                    fragment.viewModel.cityLiveData.value = result.data?.extras?.getString("INTENT_SELECT_CITY")
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Missing extras become an empty list and an empty title, so an OK result
                    // without data clears both.
                    val list: List<Note> = data?.getParcelableArrayListExtra<Note>("list") ?: emptyList()
                    val title = data?.getStringExtra("title") ?: ""
                    fragment.viewModel.noteListLiveData.value = list
                    fragment.viewModel.titleLiveData.value = title
                }
            }
        }
    }
}
