/*
 * Click handler that toggles one adapter position in BusFragment's expanded-position set and
 * redraws that row.
 */
package com.caldano.zscll.module.bus;

import android.view.View;

import com.garvevia.base.base.BaseAdapter;

public final class BusSelectionClickListener implements View.OnClickListener {

    /**
     * Expansion state captured when the listener was built; onClick does not re-read the set, it
     * removes the position if this was true and adds it otherwise.
     */
    public final boolean $expanded;

    public final BusFragment this$0;

    public final int $position;

    public final BaseAdapter<?> $adapter;

    public BusSelectionClickListener(boolean expanded, BusFragment fragment, int position, BaseAdapter<?> adapter) {
        $expanded = expanded;
        this$0 = fragment;
        $position = position;
        $adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Toggle this position in the fragment's expanded set, then refresh its row.
        if ($expanded) {
            this$0.getExpandedPositions().remove($position);
        } else {
            this$0.getExpandedPositions().add($position);
        }
        $adapter.notifyItemChanged($position);
    }
}
