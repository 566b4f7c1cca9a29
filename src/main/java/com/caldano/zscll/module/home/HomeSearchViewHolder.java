/*
 * Plain RecyclerView holder that only passes its item view to the base class.
 */
package com.caldano.zscll.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeSearchViewHolder extends RecyclerView.ViewHolder {
    public HomeSearchViewHolder(View itemView) {
        super(itemView);
    }
}
