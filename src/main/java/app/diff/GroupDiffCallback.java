/*
 * Compares an old and a new group list for DiffUtil: items match by id, and contents match when
 * the groups are equal by equals.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.evveria.app.data.group.model.Group;

import java.util.List;

public class GroupDiffCallback extends DiffUtil.Callback {

	private final List<Group> oldItems;
	private final List<Group> newItems;

	public GroupDiffCallback(List<Group> oldItems, List<Group> newItems) {
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		// Called by DiffUtil only for pairs that areItemsTheSame already matched by id, so this
		// decides whether the row is rebound.
		return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		Group oldGroup = oldItems.get(oldItemPosition);
		Group newGroup = newItems.get(newItemPosition);

		return oldGroup.getId().equals(newGroup.getId());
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
