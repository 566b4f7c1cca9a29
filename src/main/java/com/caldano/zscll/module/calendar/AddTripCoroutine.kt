package com.caldano.zscll.module.calendar

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun NotebookViewModel.saveMemo(
    content: String,
    targetDateMillis: Long
) {
    viewModelScope.launch(Dispatchers.IO) {
        // runCatching keeps an insert failure inside the coroutine, so the error toast still shows
        // and isLoading is cleared on both paths.
        val result = runCatching {
            tripDao.insert(
                Trip(
                    content = content,
                    date = targetDateMillis
                )
            )
        }

        if (result.isSuccess) {
            inputText.postValue("")
            uiEvent.emit(ShowToastEvent("添加成功"))
            uiEvent.emit(SuccessEvent)
        } else {
            uiEvent.emit(ShowToastEvent("保存失败，请稍后重试"))
        }

        isLoading.postValue(false)
    }
}
