/*
 * Shows one feed row in a grid cell and reports taps back to an ItemClickListener. The adapter
 * calls bindAdUnit to fill the cell or resetAd to blank it, and either one stores the position
 * that onClick later hands to onAdClick next to the holder's current adapter position. bindAdUnit
 * uses the row's count to choose between a cleared cell and one showing the event's name, emoji,
 * time and colour.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import base.RecyclerViewHolder;

import app.feed.EventRow;
import app.feed.FeedRow;
import app.ui.binding.GridCellEventItemBinding;

import listener.ItemClickListener;

public class AdUnitViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    private ItemClickListener listener;
    private GridCellEventItemBinding binding;
    /**
     * Holds -1 until bindAdUnit or resetAd stores a value; onClick forwards whatever value was
     * stored last.
     */
    private int selectedPosition = -1;

    public AdUnitViewHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = GridCellEventItemBinding.bind(itemView);
        // The root and three inner views all route to the same onClick, so a tap anywhere on the
        // cell produces one onAdClick call.
        itemView.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.eventName.setOnClickListener(this);
        binding.eventEmoji.setOnClickListener(this);
    }

    private void showAdContent(EventRow eventRow, int color, int[] colors, int position) {
        binding.contentLayout.setBackgroundColor(color);
        // SRC_IN tints the colour dot's drawable with the event colour and keeps the drawable's
        // shape.
        binding.eventColor.getBackground().setColorFilter(eventRow.getColor(), PorterDuff.Mode.SRC_IN);
        binding.eventName.setTextColor(eventRow.getColor());
        binding.eventColor.setVisibility(eventRow.isColorVisible() ? View.VISIBLE : View.GONE);
        binding.eventName.setText(eventRow.getName());
        binding.eventEmoji.setText(eventRow.getEmoji());
        binding.eventTime.setText(eventRow.getTime());
    }

    private void showEmptyAd(int color) {
        binding.contentLayout.setBackgroundColor(color);
        binding.eventName.setText("");
        binding.eventTime.setText("");
        binding.eventEmoji.setText("");
        binding.eventColor.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
            // no longer bound, so the listener can receive -1.
            listener.onAdClick(this, getBindingAdapterPosition(), selectedPosition);
        }
    }

    /**
     * Unlike showEmptyAd, this also hides cellPattern and records the selected position that comes
     * from the caller.
     */
    public void resetAd(int color, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        binding.contentLayout.setBackgroundColor(color);
        binding.eventName.setText("");
        binding.eventEmoji.setText("");
        binding.eventTime.setText("");
        binding.eventColor.setVisibility(View.GONE);
        binding.cellPattern.setVisibility(View.GONE);
    }

    public void bindAdUnit(FeedRow feedRow, int color, int[] selectionBackgrounds, int position) {
        selectedPosition = position;
        Log.d("AdUnit ", "AdUnit " + feedRow.getLabel());
        EventRow eventRow = feedRow.getKey();
        binding.cellPattern.setVisibility(eventRow.hasPattern() ? View.VISIBLE : View.GONE);
        // Any positive count blanks the cell: with count 3 only the background colour remains,
        // while count 0 shows the event's details.
        if (feedRow.getCount() > 0) {
            showEmptyAd(color);
        } else {
            showAdContent(eventRow, color, selectionBackgrounds, feedRow.getIndex());
        }
    }
}
