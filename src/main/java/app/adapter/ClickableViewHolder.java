/*
 * Holds one clickable item whose root and add button both report the holder's adapter position to
 * ItemClickListener.onItemClick; setItemColor recolours the root.
 */
package app.adapter;

import android.view.View;

import base.RecyclerViewHolder;

import app.ui.binding.AddMemberItemBinding;

import listener.ItemClickListener;

public class ClickableViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    private static final String tag = FamilyMemberViewHolder.class.getSimpleName();
    private final AddMemberItemBinding binding;
    private ItemClickListener listener;

    public ClickableViewHolder(View view, ItemClickListener listener) {
        super(view);
        binding = AddMemberItemBinding.bind(view);
        this.listener = listener;
        itemView.setOnClickListener(this);
        binding.addImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // getAdapterPosition returns -1 (NO_POSITION) when the item has been removed or is not
            // yet laid out, so the listener can receive -1.
            listener.onItemClick(this, getAdapterPosition());
        }
    }

    public void setItemColor(int color) {
        itemView.setBackgroundColor(color);
    }
}
