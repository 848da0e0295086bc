/*
 * Shows a list of link actions, one row per LinkAction value, with an icon and a label chosen by a
 * switch on the enum. The Context used for the drawables is captured in onCreateViewHolder, so it
 * is set before any bind. Tapping a row's icon reports the row's adapter position to the listener
 * passed at construction.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.LinkAction;

import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.LinkActionItemBinding;

import java.util.List;

public class LinkActionAdapter extends SectionedAdapter<LinkAction, LinkActionAdapter.LinkActionViewHolder> {

    /**
     * Kept here as well as in the superclass so the inner holder can call it directly.
     */
    private SectionedAdapter.Listener clickListener;
    /**
     * Assigned from the parent view in onCreateViewHolder and used in onBindViewHolder to resolve
     * drawables.
     */
    private Context context;

    public LinkActionAdapter(List<LinkAction> groups, SectionedAdapter.Listener clickListener) {
        super(groups, clickListener);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(LinkActionAdapter.LinkActionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LinkAction item = getItem(position);
        // Each case sets both the icon and the label. A value without a case leaves whatever a
        // recycled holder last showed.
        switch (item) {
            case SHARE:
                ((LinkActionItemBinding) holder.getBinding()).actionImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_black_24dp));
                ((LinkActionItemBinding) holder.getBinding()).actionText.setText(R.string.share_link);
                break;

            case COPY:
                ((LinkActionItemBinding) holder.getBinding()).actionImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_content_copy_black_24dp));
                ((LinkActionItemBinding) holder.getBinding()).actionText.setText(R.string.copy_link);
                break;

            case QR:
                ((LinkActionItemBinding) holder.getBinding()).actionImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_qr_code_black_24dp));
                ((LinkActionItemBinding) holder.getBinding()).actionText.setText(R.string.qr_code);
                break;

            // Only REVOKE applies a black SRC_IN color filter to its icon; the other cases set no
            // filter.
            case REVOKE:
                ((LinkActionItemBinding) holder.getBinding()).actionImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear_black_24dp));
                ((LinkActionItemBinding) holder.getBinding()).actionText.setText(R.string.revoke_link);
                ((LinkActionItemBinding) holder.getBinding()).actionImage.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                break;
    }
    }

    @Override
    public LinkActionAdapter.LinkActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_action, parent, false);
        context = parent.getContext();
        return new LinkActionViewHolder(LinkActionItemBinding.bind(view));
    }

    /**
     * Non-static so that the click handler can use the adapter's clickListener.
     */
    class LinkActionViewHolder extends BindingViewHolder<LinkActionItemBinding> {

        LinkActionViewHolder(LinkActionItemBinding binding) {
            super(binding);
            ((LinkActionItemBinding) getBinding()).actionImage.setOnClickListener(this::onItemClick);
        }

        /**
         * Only the icon view is wired to this handler, so taps on the label do not report a click.
         */
        private void onItemClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter has
                // pending changes, and that value is passed through unchanged.
                clickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
