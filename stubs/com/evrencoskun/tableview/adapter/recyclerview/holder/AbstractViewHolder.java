// Stand-in for TableView's AbstractViewHolder (see TableView): the base of the grid's view holders.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only a constructor; the library's holder also tracks selection and background colour.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
