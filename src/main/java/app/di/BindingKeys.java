/*
 * Holds a fixed table from integer binding ids to binding variable names, filled once when the
 * class loads.
 */
package app.di;

import android.util.SparseArray;

public abstract class BindingKeys {
    /**
     * Ids run from 0 to 24 with no gaps, so the capacity of 25 fits exactly. A get with any other
     * id finds no entry and returns null.
     */
    public static final SparseArray<String> bindingNames;

    static {
        bindingNames = new SparseArray<>(25);
        bindingNames.put(0, "_all");
        bindingNames.put(1, "body");
        bindingNames.put(2, "cancel");
        bindingNames.put(3, "clickListener");
        bindingNames.put(4, "confirm");
        bindingNames.put(5, "data");
        bindingNames.put(6, "fujinItemClick");
        bindingNames.put(7, "guanzhuItemClick");
        bindingNames.put(8, "item");
        bindingNames.put(9, "loveList");
        bindingNames.put(10, "onClick");
        bindingNames.put(11, "onHistoryItemClick");
        bindingNames.put(12, "onItemClick");
        bindingNames.put(13, "onItemClickLetter");
        bindingNames.put(14, "onItemClickListener");
        bindingNames.put(15, "onLineItemClick");
        bindingNames.put(16, "onResultItemClick");
        bindingNames.put(17, "page");
        bindingNames.put(18, "position");
        bindingNames.put(19, "selectedItem");
        bindingNames.put(20, "selecting");
        bindingNames.put(21, "title");
        bindingNames.put(22, "viewModel");
        // viewModel and viewmodel are separate entries because the names differ in case.
        bindingNames.put(23, "viewmodel");
        bindingNames.put(24, "vm");
    }
}
