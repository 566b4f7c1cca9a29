package com.caldano.zscll.module.punch;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 富文本编辑器监听
 */
public final class EditorListener implements RichEditor.OnDecorationStateListener, RichEditor.OnTextChangeListener {

    public final Object host;
    public final RichEditor editor;

    /**
     * Both references are kept for the listener's lifetime, and neither is checked for null.
     */
    public EditorListener(Object host, RichEditor editor) {
        this.host = host;
        this.editor = editor;
    }

}
