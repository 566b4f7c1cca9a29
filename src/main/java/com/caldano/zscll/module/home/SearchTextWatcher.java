/*
 * Forwards search box edits to a view model chosen by variant. Variant 0 treats the owner as a
 * BusLineFragment, and any other variant treats it as a HomeCitySelectFragment. Only
 * afterTextChanged does work; the before and during callbacks route to private hooks with empty
 * bodies. On the bus line screen the text becomes the keyword, and a blank box switches back to
 * the history list. On the city screen the text goes straight to search.
 */
package com.caldano.zscll.module.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvevia.base.base.BaseVmFragment;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 搜索输入框文本变化监听器
 *
 * 当用户在搜索框中输入内容时，同步更新ViewModel中的关键字。
 * 当搜索框内容为空时，自动恢复显示搜索历史记录列表。
 */
public final class SearchTextWatcher implements TextWatcher {
    public final BaseVmFragment owner;
    public final int variant;

    /** variant 为 0 时 owner 是 BusLineFragment，否则是 HomeCitySelectFragment。 */
    public SearchTextWatcher(BaseVmFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (variant) {
            case 0:
                onTextStart(s, start, count, after);
                return;
            default:
                onTextExtra(s, start, count, after);
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (variant) {
            case 0:
                onTextBody(s, start, before, count);
                return;
            default:
                onTextEnd(s, start, before, count);
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (variant) {
            case 0:
                // The owner is cast according to variant; an owner of the other type throws
                // ClassCastException.
                BusLineViewModel vm = ((BusLineFragment) owner).getViewModel();
                String text = s != null ? s.toString() : null;
                if (text == null) {
                    text = "";
                }
                // The keyword is set on every edit, including when the box is cleared, before the
                // blank check runs.
                vm.getKeyword().setValue(text);
                // Blank text such as "  " shows the history, empties the results and reloads the
                // history, in that order.
                if (StringsKt.isBlank(text)) {
                    vm.getShowHistory().setValue(Boolean.TRUE);
                    vm.getSearchResults().setValue(CollectionsKt.emptyList());
                    vm.loadHistory();
                }
                return;
            default:
                HomeCitySelectViewModel vm2 = ((HomeCitySelectFragment) owner).getViewModel();
                // Unlike variant 0, a null Editable passes null to search instead of an empty
                // string.
                String text2 = s != null ? s.toString() : null;
                vm2.search(text2);
                return;
        }
    }

    private void onTextStart(CharSequence s, int start, int count, int after) {
    }

    private void onTextBody(CharSequence s, int start, int before, int count) {
    }

    private void onTextEnd(CharSequence s, int start, int before, int count) {
    }

    private void onTextExtra(CharSequence s, int start, int count, int after) {
    }
}
