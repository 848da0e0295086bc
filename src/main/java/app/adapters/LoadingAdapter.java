/*
 * Creates the loading row that the Paginate library's RecyclerView support shows while more items
 * are fetched. It inflates custom_loading_list_item into a plain holder and leaves binding empty.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;

import com.paginate.recycler.LoadingListItemCreator;

public class LoadingAdapter implements LoadingListItemCreator {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.custom_loading_list_item, parent, false);

        return new LoadingViewHolder(view);
    }

    /**
     * A bare holder with no fields, because the inflated loading layout needs no view references.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the loading row has nothing to bind
    }
}
