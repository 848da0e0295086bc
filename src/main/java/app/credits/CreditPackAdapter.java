/*
 * Shows each credit pack as a list row, binding its artwork, label, discount and price text from
 * the CreditPack. onCreateViewHolder stores the parent's Context in a field, and bind later reads
 * that field to format strings, so a holder must be created before any row is bound.
 * onBindViewHolder runs the base binding, then the holder's bind, then adjusts the row padding so
 * only the first and last rows get vertical space.
 */
package app.credits;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import app.tour.ItemListAdapter;
import app.tour.BindingViewHolder;

import app.ui.binding.CreditPackBinding;

import purchase.CreditPackType;

import app.util.CurrencyFormatter;

import java.util.List;

public class CreditPackAdapter extends ItemListAdapter<CreditPack, CreditPackAdapter.CreditPackViewHolder> {

    /**
     * Set only in onCreateViewHolder and null until the first holder exists; bind formats its
     * strings through it.
     */
    private Context context;

    public CreditPackAdapter(final List<CreditPack> items, final OnItemClickListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(final CreditPackViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
        // The left padding serves as the uniform inset. setPadding keeps it on the left and right,
        // so a recycled row reads the same value when it is bound again. With 3 items and an inset
        // of 16, row 0 gets top 16 and bottom 0, and row 2 gets top 0 and bottom 16. A single-item
        // list gives its row both.
        int padding = holder.binding.layoutCredit.getPaddingLeft();
        int paddingTop = position == 0 ? padding : 0;
        int paddingBottom = position == getItemCount() - 1 ? padding : 0;
        holder.binding.layoutCredit.setPadding(padding, paddingTop, padding, paddingBottom);
    }

    @Override
    public CreditPackViewHolder onCreateViewHolder(final ViewGroup parent,
                                                   final int viewType) {
        this.context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_pack, parent, false);
        return new CreditPackViewHolder(view);
    }

    class CreditPackViewHolder extends BindingViewHolder<CreditPackBinding> {
        CreditPackViewHolder(final View itemView) {
            super(CreditPackBinding.bind(itemView));
        }

        void bind(CreditPack item) {
            // Holders are reused, so the icon, the discount text and the image guideline go back
            // to their defaults before the pack type changes them.
            binding.iconCredit.setVisibility(View.VISIBLE);
            binding.discountPercentText.setVisibility(View.VISIBLE);
            binding.lineBottomImage.setGuidelinePercent(0.2F);
            switch (item.getPack()) {
                // The voucher row hides the pricing views and collapses the image guideline to 0.
                // Its texts come only from resources, because the block after the switch skips
                // vouchers.
                case VOUCHER:
                    binding.lineBottomImage.setGuidelinePercent(0F);
                    binding.labelText.setVisibility(View.GONE);
                    binding.discountPercentText.setVisibility(View.GONE);
                    binding.iconCredit.setVisibility(View.GONE);
                    binding.nameText.setText(context.getString(R.string.enter_voucher_code));
                    binding.descriptionText.setText(R.string.enter_voucher_description);
                    break;
                case PACK_5:
                    binding.labelText.setVisibility(View.GONE);
                    binding.discountPercentText.setVisibility(View.GONE);
                    binding.iconCredit.setImageResource(R.drawable.credit_pack_5);
                    break;
                case PACK_10:
                    binding.labelText.setVisibility(View.VISIBLE);
                    binding.labelText.setText(R.string.popular);
                    binding.discountPercentText.setVisibility(View.VISIBLE);
                    binding.iconCredit.setImageResource(R.drawable.credit_pack_10);
                    break;
                // A pack type without a case here keeps the defaults set above the switch.
                case PACK_20:
                    binding.labelText.setVisibility(View.VISIBLE);
                    binding.labelText.setText(R.string.best_value);
                    binding.discountPercentText.setVisibility(View.VISIBLE);
                    binding.iconCredit.setImageResource(R.drawable.credit_pack_20);
            }
            if (item.getPack() !=  CreditPackType.VOUCHER) {
                // The discount line needs both a positive discount on the pack type and a
                // non-empty currency. Otherwise it is hidden, even for PACK_10 and PACK_20, which
                // made it visible in the switch.
                if (item.getPack().getDiscount() > 0 && !TextUtils.isEmpty(item.getCurrency())) {
                    final String discount = CurrencyFormatter.formatCurrency(item.getDiscount(), item.getCurrency());
                    binding.discountPercentText.setText(context.getString(R.string.credit_discount, discount));
                } else {
                    binding.discountPercentText.setVisibility(View.GONE);
                }
                binding.nameText.setText(context.getString(R.string.credits_pack, String.valueOf(item.getPack().getSize())));
                // An amount of 0 or less leaves no price to show, so the description is hidden
                // rather than formatted.
                if (item.getAmount() > 0) {
                    final String unitPrice = CurrencyFormatter.formatCurrency(item.getPricePerUnit(), item.getCurrency());
                    final String price = CurrencyFormatter.formatCurrency(item.getAmount(), item.getCurrency());
                    binding.descriptionText.setText(context.getString(R.string.credit_discount_description, unitPrice, price));
                    binding.descriptionText.setVisibility(View.VISIBLE);
                } else binding.descriptionText.setVisibility(View.GONE);
            }
        }
    }
}
