/*
 * Keeps NoteFragment's editor and selectedIndex pointing at the rich editor that last gained
 * focus.
 */
package com.caldano.zscll.module.punch

import android.view.View
import jp.wasabeef.richeditor.RichEditor

// 记录当前获得焦点的编辑器及其位置
class RichEditorFocusListener(
    private val f: NoteFragment,
    private val position: Int,
    private val editor: RichEditor,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, focus: Boolean) {
        if (focus) {
            f.also {
                it.selectedIndex = position
                it.editor = this.editor
            }
        } else {
            // 失去焦点
            f.also {
                // The editor is cleared only if it is still this one, because another editor's
                // focus may already have replaced it. selectedIndex is left as it is.
                if (it.editor == this.editor) {
                    it.editor = null
                }
            }
        }
    }
}
