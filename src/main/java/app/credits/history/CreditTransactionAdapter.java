/*
 * Backs the credit history list with a RecyclerView adapter whose rows live in the inherited items
 * list. The list is changed in two ways: appendItems adds a page and redraws every row, and
 * replaceItems diffs the old rows against the new ones and then refills the same list in place.
 * Each viewType either gets the empty placeholder or a transaction row. A row's title comes from
 * the pack size looked up by product id, and its date is formatted from the ISO creation time.
 * Taps on either text are passed to the listener as adapter positions. The context used when
 * binding is captured in onCreateViewHolder, so a holder must be created before any row is bound.
 */
package app.credits.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.diff.CreditTransactionDiffCallback;
import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.ui.binding.CreditTransactionItemBinding;
import app.ui.binding.EmptyNewsBinding;
import app.util.DateUtils;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.CreditTransaction;

import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import java.util.List;

public class CreditTransactionAdapter
    extends SectionedAdapter<CreditTransaction, BindingViewHolder> {
  private final OnItemClickListener listener;
  /**
   * Set in onCreateViewHolder from the parent and read by bindTransaction; it stays null until the
   * first holder is created.
   */
  private Context context;

  public CreditTransactionAdapter(
      List<CreditTransaction> items, OnItemClickListener onItemClickListener) {
    super(items, onItemClickListener);
    this.listener = onItemClickListener;
  }

  @Override
  public int getItemCount() {
    return countItems();
  }

  /**
   * Adds to the list the adapter already holds, or adopts the given list when there is none.
   * notifyDataSetChanged then rebinds every row, not just the new range.
   */
  public void appendItems(List<CreditTransaction> items) {
    if (this.items != null) this.items.addAll(items);
    else this.items = items;

    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(BindingViewHolder viewHolder, int position) {
    super.onBindViewHolder(viewHolder, position);
    Log.d("onBindViewHolder", "onBindViewHolder " + position);
    // Only transaction view types are cast, because the empty type is bound to an EmptyViewHolder
    // and the cast would throw.
    if (isTransactionType(getItemViewType(position))) {
      TransactionViewHolder itemViewHolder = (TransactionViewHolder) viewHolder;
      itemViewHolder.bindTransaction(getItem(position));
    }
  }

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The same isEmptyPosition check picks both the layout and the holder class, so a binding is
    // never given the wrong layout.
    int layout =
        isEmptyPosition(viewType) ? R.layout.item_empty_news_list : R.layout.item_credit_transaction;
    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(layout, parent, false);

    context = parent.getContext();
    return isEmptyPosition(viewType)
        ? new EmptyViewHolder(itemView)
        : new TransactionViewHolder(itemView);
  }

  public void replaceItems(List<CreditTransaction> newItems) {
    // calculateDiff finishes here, before the list is touched, so the diff sees the old contents;
    // clearing and refilling afterwards keeps the list reference the base class holds.
    DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new CreditTransactionDiffCallback(this.items, newItems));
    if (this.items != null) {
      this.items.clear();
      this.items.addAll(newItems);
    } else
      this.items = newItems;
    // Sends per-row insert, remove and change notices once the list already holds the new rows.
    diffResult.dispatchUpdatesTo(this);
  }

  static class EmptyViewHolder extends BindingViewHolder<EmptyNewsBinding> {
    EmptyViewHolder(View itemView) {
      super(EmptyNewsBinding.bind(itemView));
    }
  }

  /**
   * Kept as an inner class so it can read the adapter's context and listener.
   */
  class TransactionViewHolder extends BindingViewHolder<CreditTransactionItemBinding>
      implements View.OnClickListener {

    TransactionViewHolder(View itemView) {
      super(CreditTransactionItemBinding.bind(itemView));
      binding.creditDate.setOnClickListener(this);
      binding.creditTitle.setOnClickListener(this);
    }

    public void bindTransaction(CreditTransaction transaction) {
      // The pack size fills the credits_pack string; for a size of 10 the argument is "10".
      purchase.CreditPackType pack = purchase.CreditPackType.enumOf(transaction.getProductId());
      binding.creditTitle.setText(
          context.getString(R.string.credits_pack, String.valueOf(pack.getSize())));
      // Pattern "d MMM yyyy" gives the day with no leading zero, the short month name and a
      // four-digit year.
      binding.creditDate.setText(DateUtils.formatIsoString("d MMM yyyy", transaction.getCreatedAt()));
    }

    @Override
    public void onClick(View v) {
      // The position is read at click time, so it reflects moves made since binding; a missing
      // listener ignores the tap.
      if (listener != null) listener.onItemClick(getAdapterPosition());
    }
  }
}
