/*
 * Shows emojis in a grid of square cells and narrows them to a list of matched unicode strings.
 * The adapter keeps its own master list, emojis, apart from the list it hands to the base adapter.
 * updateItems appends to the master list and shows all of it, showAllItems shows a copy of it, and
 * filterItems shows only the entries whose unicode appears among the given strings. Each view
 * holder sends a tap to the click listener, and a long press on an emoji with variants to the
 * long-click listener, both with the item at the holder's current position.
 */
package app.emoji.picker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.muehlemann.evveria.app.R;

import com.vanniktech.emoji.emoji.Emoji;
import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.ItemEmojiBinding;
import app.view.listener.ViewEventListener;
import app.view.listener.ViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends ItemListAdapter<Emoji, EmojiAdapter.EmojiViewHolder> {

    private ViewEventListener clickListener;
    private ViewUpdateListener longClickListener;
    private Context context;

    /**
     * Master list of every emoji received so far; the list given to the base adapter changes with
     * each filter, but this one only grows.
     */
    private List<Emoji> emojis;

    public EmojiAdapter(List<Emoji> emojis,
                 ViewEventListener clickListener,
                 ViewUpdateListener longClickListener) {
        super(emojis);
        // Copies the caller's list so that later appends through updateItems don't write into it.
        this.emojis = new ArrayList<>();
        this.emojis.addAll(emojis);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        Emoji item = getItem(position);
        holder.bindItem(item);
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the view RecyclerView.LayoutParams without
        // adding it to the parent, and the cast below relies on that.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);

        context = parent.getContext();

        // Eight square cells per row, sized from the parent's width
        final int columnWidth = parent.getMeasuredWidth();
        // Example: a parent measured at 720 px gives cells of 90 px, and one at 1000 px gives 125
        // f, rounded to 125.
        float width = columnWidth / 8f;

        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams)view.getLayoutParams();
        layoutParams.height = Math.round(width);
        view.setLayoutParams(layoutParams);

        EmojiViewHolder holder = new EmojiViewHolder(view);
        // The text view gets the same width as the row height, so each cell is square.
        holder.binding.text.getLayoutParams().width = Math.round(width);

        return holder;
    }

    @Override
    public void updateItems(List<Emoji> newItems) {
        // Guard against null; the constructor already sets the list.
        if(emojis == null) {
            emojis = new ArrayList<>();
        }
        // New items are appended to the master list rather than replacing it, and the whole master
        // list is then shown.
        emojis.addAll(newItems);

        super.updateItems(emojis);
    }

    public void showAllItems() {
        ArrayList<Emoji> allItems = new ArrayList<>();
        // A fresh copy goes to the base adapter, so the list it holds is never the master list
        // itself.
        allItems.addAll(emojis);

        super.updateItems(allItems);
    }

    public void filterItems(List<String> articles) {
        ArrayList<Emoji> filtered = new ArrayList<>();

        // An empty match list skips filtering and leaves the grid empty.
        if(!articles.isEmpty()) {
            List<Emoji> filteredEmoji = filterEmojis(emojis, articles);
            Log.d("search", "filterEmoji " + filteredEmoji);
            filtered.addAll(filteredEmoji);
        }

        super.updateItems(filtered);
    }

    /**
     * Keeps, in master-list order, the emojis whose unicode string is in the given list; Guava's
     * filter returns a live view, so it is copied into a new list.
     */
    private List<Emoji> filterEmojis(List<Emoji> apps, List<String> packages) {
        return Lists.newArrayList(Collections2
                .filter(apps, emoji -> containsEmoji(packages, emoji)));
    }

    private static boolean containsEmoji(List query, Emoji app) {
        try {
            // List.contains compares with equals, so a match needs the exact unicode string; any
            // exception from contains or getUnicode counts as no match.
            return query.contains(app.getUnicode());
        } catch (Exception e) {
            return false;
        }
    }

    public class EmojiViewHolder extends BindingViewHolder<ItemEmojiBinding> implements View.OnClickListener, View.OnLongClickListener {

        public EmojiViewHolder(View view) {
            super(ItemEmojiBinding.bind(view));
        }

        public void bindItem(Emoji item) {
            binding.text.setContentDescription(item.getUnicode());
            binding.text.setText(item.getUnicode());
            binding.text.setOnLongClickListener(this);
            binding.text.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(EmojiAdapter.this.clickListener != null) {
                // The position is read when the tap happens, so the item matches the holder's
                // current place even after the list has changed.
                EmojiAdapter.this.clickListener.onViewEvent(binding.text, getItem(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Only selectable emojis reach the long-click listener, and then the long press is
            // consumed. Otherwise returning false reports it as not consumed.
            if(getItem(getAdapterPosition()).hasVariants()) {
                if(EmojiAdapter.this.longClickListener != null) {
                    EmojiAdapter.this.longClickListener.onViewUpdate(binding.text, getItem(getAdapterPosition()));
                    return true;
                }
            }
            return false;
        }
    }
}
