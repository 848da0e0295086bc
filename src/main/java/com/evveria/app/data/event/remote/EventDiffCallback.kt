/*
 * Tells DiffUtil how two event lists differ: items match by id, and a matched item counts as
 * unchanged only when the two events are equal by equals.
 */
package com.evveria.app.data.event.remote

import androidx.recyclerview.widget.DiffUtil
import com.evveria.app.data.base.Event

/**
 * Takes the new list first and the old list second.
 */
class EventDiffCallback(private val newList: List<Event>, private val oldList: List<Event>) : DiffUtil.Callback() {
	override fun getOldListSize(): Int {
		return oldList.size
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldList[oldItemPosition].id == newList[newItemPosition].id
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldList[oldItemPosition] == newList[newItemPosition]
	}
}
