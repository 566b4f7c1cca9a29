package com.caldano.zscll.module.punch;

import java.util.List;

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

    /** The host is the NoteFragment: the caret's bold and italic state. */
    @Override
    public void onStateChangeListener(String text, List<RichEditor.Type> types) {
        NoteViewModel viewModel = ((NoteFragment) host).getViewModel();
        viewModel.isBold().setValue(types.contains(RichEditor.Type.BOLD));
        viewModel.isItalic().setValue(types.contains(RichEditor.Type.ITALIC));
    }

    /** The host is the edited Note: its content follows the editor. */
    @Override
    public void onTextChange(String text) {
        ((com.caldano.zscll.data.bean.Note) host).setContent(text);
    }
}
