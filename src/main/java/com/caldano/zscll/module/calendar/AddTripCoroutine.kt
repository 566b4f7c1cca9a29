package com.caldano.zscll.module.calendar

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Trip
import kotlinx.coroutines.launch

fun NotebookViewModel.addTripCoroutine(
    content: String,
    targetDateMillis: Long
) {
    viewModelScope.launch {
        // runCatching keeps an insert failure inside the coroutine, so the error toast still shows
        // and isLoading is cleared on both paths.
        val result = runCatching {
            tripDao.insert(
                Trip(
                    content = content,
                    targetDate = targetDateMillis
                )
            )
        }

        if (result.isSuccess) {
            inputText.postValue("")
            _events.emit(Event.ShowToastEvent("添加成功"))
            _events.emit(Event.SuccessEvent)
        } else {
            _events.emit(Event.ShowToastEvent("保存失败，请稍后重试"))
        }

        isLoading.postValue(false)
    }
}
