/*
 * Minimal RecyclerView holder that wraps the given item view and adds no state of its own.
 */
package com.caldano.zscll.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
