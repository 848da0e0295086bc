/*
 * Compares an old and a new list of credit transactions for DiffUtil. Two rows count as the same
 * item when their creation times are equal, and as unchanged when the transactions are equal by
 * equals.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.evveria.app.data.user.model.CreditTransaction;

import java.util.List;

public class CreditTransactionDiffCallback extends DiffUtil.Callback {

	private final List<CreditTransaction> oldItems;
	private final List<CreditTransaction> newItems;

	public CreditTransactionDiffCallback(List<CreditTransaction> oldItems, List<CreditTransaction> newItems) {
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		CreditTransaction oldCreditTransaction = oldItems.get(oldItemPosition);
		CreditTransaction newCreditTransaction = newItems.get(newItemPosition);

		// Creation time stands in for an id, so two transactions created at the same instant are
		// matched as one item; a null creation time on the old item throws here.
		return oldCreditTransaction.getCreatedAt().equals(newCreditTransaction.getCreatedAt());
	}

	@Override
	public int getNewListSize() {
		return newItems.size();
	}

	@Override
	public int getOldListSize() {
		return oldItems.size();
	}
}
