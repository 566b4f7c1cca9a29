// Stand-in for XPopup (io.github.li-xiaojun:xpopup, not served): a loading popup, a spinner and a title
// on a dark rounded panel.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * The style passed in is ignored, so the panel always shows the platform progress bar, unlike
 * XPopup, where the style picks the loading indicator.
 */
public class LoadingPopupView extends BasePopupView {
    public enum Style {
        Spinner
    }

    public LoadingPopupView(Context context, CharSequence text, Style style) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC222222);
        background.setCornerRadius(12 * density);
        panel.setBackground(background);
        panel.addView(new ProgressBar(context));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setText(text);
        title.setPadding(0, pad / 2, 0, 0);
        panel.addView(title);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
