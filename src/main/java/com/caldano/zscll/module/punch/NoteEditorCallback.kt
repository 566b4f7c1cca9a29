/*
 * Handles picker results for a NoteFragment's notes. Type 0 treats the argument as a color: it is
 * applied to the focused editor and stored for the selected note. If no editor has focus, the
 * color is stored on the last text note (type 0) instead. Any other type treats the argument as a
 * list of file paths. It appends an image note for the first path, followed by an empty text note,
 * and publishes the new list to notesData.
 */
package com.caldano.zscll.module.punch

import android.graphics.Color
import com.caldano.zscll.data.bean.Note

// type 0：设置文字颜色；其他：插入图片
class NoteEditorCallback(
    private val f: NoteFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // 颜色选择
                val color = p1 as Int
                // RichEditorFocusListener sets f.editor on focus and clears it on blur, so this
                // branch runs while an editor holds focus.
                f.editor?.apply {
                    setTextColor(color)
                    // 更新 VM 中的文字颜色状态
                    if (f.selectedIndex >= 0) {
                        f.viewModel.setNoteTextColor(f.selectedIndex, color)
                    }
                    requestFocus()
                    // 光标定位到编辑器
                    focusEditor()
                } ?: run {
                    // 如果 editor 不存在，把当前列表最后一个文字节点的颜色改掉
                    f.viewModel.notesData.value?.let { list ->
                        val lastTextIndex = list.indexOfLast { it.type == 0 }
                        if (lastTextIndex >= 0) {
                            f.viewModel.setNoteTextColor(lastTextIndex, color)
                        }
                    }
                }
            }

            else -> {
                // 图片插入
                val paths = p1 as List<*>
                // p1 must be a non-empty list whose first item is a String, since first() throws
                // on an empty list.
                val filePath = paths.first() as String
                val r = f.viewModel
                // 添加图片
                val list = r.notesData.value?.toMutableList() ?: mutableListOf()
                if (list.isNotEmpty()) {
                    val last = list.last()
                    if (last.type == 0) { // 如果最后一个节点是文字，去掉标签和空格后为空则移除
                        val content = last.content
                        // For example, "<p>&nbsp; </p>" strips to "", so that trailing note is
                        // dropped.
                        val pureText = content.replace("<[^>]*>".toRegex(), "")
                            .replace("&nbsp;", "")
                            .trim()
                        if (pureText.isEmpty()) {
                            list.removeAt(list.size - 1)
                        }
                    }
                }
                list.add(Note(1, filePath, 0, 174))
                val textColor = r.textColor.value ?: Color.BLACK
                list.add(Note(0, "", textColor))
                r.notesData.value = list
            }
        }
    }
}
