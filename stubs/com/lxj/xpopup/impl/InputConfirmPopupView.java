// Stand-in for XPopup (io.github.li-xiaojun:xpopup, not served): a popup with a text input (L, the
// decompiled name the app's code uses).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only a text input, with no title and no confirm or cancel buttons, unlike XPopup's input-confirm
 * popup, which shows both buttons around the input and reports the confirmed text.
 */
public class InputConfirmPopupView extends BasePopupView {
    public static int O;

    public final EditText L;

    public InputConfirmPopupView(Context context) {
        super(context);
        L = new EditText(context);
        addView(L, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
