/*
 * Compares an old and a new event list for DiffUtil, matching items by their ids.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.evveria.app.data.base.Event;

import java.util.List;

public class EventDiffCallback extends DiffUtil.Callback {

	private final List<Event> oldItems;
	private final List<Event> newItems;

	public EventDiffCallback(List<Event> oldItems, List<Event> newItems) {
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		// Returns false every time, so each matched event is reported as changed and its row is
		// rebound on every diff, even when nothing differs.
		return false;
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		Event oldEvent = oldItems.get(oldItemPosition);
		Event newEvent = newItems.get(newItemPosition);

		return oldEvent.getId().equals(newEvent.getId());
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
