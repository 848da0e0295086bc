/*
 * Lists partner products by name in a RecyclerView, taking the item list and base binding from
 * ItemListAdapter. Each row forwards taps on its root or name to the click listener as an adapter
 * position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.PartnerProduct;
import app.tour.BindingViewHolder;
import app.tour.ItemListAdapter;
import app.ui.binding.PartnerItemBinding;

import java.util.List;

public class PartnerAdapter extends ItemListAdapter<PartnerProduct, PartnerAdapter.PartnerViewHolder> {
    private OnItemClickListener listener;
    private Context context;


    public PartnerAdapter(List<PartnerProduct> items, OnItemClickListener listener) {
        // The listener is kept here rather than handed to the superclass, and PartnerViewHolder
        // reads it directly.
        super(items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final PartnerViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // getItem comes from ItemListAdapter; bindProduct sets only the name.
        holder.bindProduct(getItem(i));
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_partner, viewGroup, false);
        context = viewGroup.getContext();

        return new PartnerViewHolder(PartnerItemBinding.bind(view));
    }


    class PartnerViewHolder extends BindingViewHolder<PartnerItemBinding> implements View.OnClickListener {
        public PartnerViewHolder(PartnerItemBinding binding) {
            super(binding);
            binding.getRoot().setOnClickListener(this);
            binding.partnerName.setOnClickListener(this);
        }

        public void bindProduct(PartnerProduct product) {
            binding.partnerName.setText(product.getName());
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set.
            if (listener != null) listener.onItemClick(getAdapterPosition());
        }
    }
}
