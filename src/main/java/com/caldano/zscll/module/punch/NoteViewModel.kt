/*
 * Holds the note list state behind the editing screen: notes is the list kept in saved state,
 * while notesData is the displayed copy that ends with a fresh empty text note. init formats the
 * date, builds notesData from notes, then observes notes for later changes.
 */
package com.caldano.zscll.module.punch

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.helper.LiveDataObserver
import util.DateUtils

class NoteViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val notes: MutableLiveData<List<Note>> = savedStateHandle.getLiveData("list")

    val title: MutableLiveData<String> = savedStateHandle.getLiveData("title")

    val date: MutableLiveData<String> = MutableLiveData<String>()


    val notesData: MutableLiveData<List<Note>> = MutableLiveData()

    // 当前文字颜色，新追加的 note 使用该颜色
    val textColor: MutableLiveData<Int> = MutableLiveData(Color.BLACK)
    
    val isEditing: MutableLiveData<Boolean> = MutableLiveData(false)

    val isBold: MutableLiveData<Boolean> = MutableLiveData(false)

    val isItalic: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // getLiveData with a default stores the current time under "time" when nothing was saved,
        // so the fallback below is reached only if a null was saved.
        val timestamp = savedStateHandle.getLiveData("time", System.currentTimeMillis()).value
        date.value = timestamp?.let {
            DateUtils.formatDate(it, "MM月dd日")
        } ?: DateUtils.formatDate(System.currentTimeMillis(), "MM月dd日")

        appendEmptyNote(notes.value)

        // Registered without a lifecycle owner, so it receives every notes change for as long as
        // it stays registered.
        notes.observeForever(LiveDataObserver(CallbackDispatcher(this, 14), 0.toShort()))
    }

    /**
     * 在列表末尾追加一个空的 note
     */
    fun appendEmptyNote(list: List<Note>?) {
        val newList = ArrayList<Note>()
        // A null or empty list yields a single empty note; a list of two notes yields three.
        if (!list.isNullOrEmpty()) {
            newList.addAll(list)
        }
        // 新追加的空 note 使用当前文字颜色
        newList.add(Note(type = 0, content = "", textColor = textColor.value ?: Color.BLACK))
        notesData.value = newList
    }

    /**
     * 更新指定位置 note 的文字颜色及当前文字颜色
     */
    fun setNoteTextColor(position: Int, color: Int) {
        val current = notesData.value ?: return
        val newList = current.toMutableList()
        if (position in newList.indices) {
            val note = newList[position]
            if (note.type == 0) {
                note.textColor = color
                textColor.value = color
                // The in-place change is published as a new list instance; an out-of-range
                // position or an image note leaves both notesData and textColor unchanged.
                notesData.value = newList.toMutableList()
            }
        }
    }
}
