// Stand-in for timehop's sticky-headers StickyRecyclerHeadersAdapter (the published library is
// built on the old support RecyclerView, unusable with AndroidX). Rows with the same header id
// share one header; a negative id means no header. bindHeaderView is the hook of the variant the
// app was built against; its adapters leave it empty.
package com.timehop.stickyheadersrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    default void bindHeaderView(View headerView, View itemView) {
    }
}
