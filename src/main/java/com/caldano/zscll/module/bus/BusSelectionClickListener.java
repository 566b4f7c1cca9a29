package com.caldano.zscll.module.bus;

import android.view.View;

public final class BusSelectionClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is made, so the row must be rebound after each toggle before another
     * click reads it.
     */
    public final boolean $expanded;

    public final BusFragment this$0;

    public final int $position;

    public final BusFragment$mAdapter$1 $adapter;

    public BusSelectionClickListener(boolean expanded, BusFragment fragment, int position, BusFragment$mAdapter$1 adapter) {
        $expanded = expanded;
        this$0 = fragment;
        $position = position;
        $adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Toggle this position in the fragment's expanded set, then refresh its row.
        if ($expanded) {
            this$0.expandedPositions.remove($position);
        } else {
            this$0.expandedPositions.add($position);
        }
        // Rebinding only this position gives the row a fresh listener whose flag matches the new
        // state.
        $adapter.notifyItemChanged($position);
    }
}
