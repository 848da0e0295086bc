/*
 * Models for the share-with-groups sheets: each is configured by chained setters, and bind then
 * wires the inflated binding to the stored values and click callbacks. The two create-group models
 * only forward taps to their listener. The group model shows the name, picture and selection mark,
 * and hands its group back on tap. The overrides of id and spanSizeOverride return the concrete
 * type through apply, so chained setters keep working.
 */
package app.group.models

import android.annotation.SuppressLint
import app.extensions.setVisibleIf
import app.ui.base.BaseBindingFragment
import app.ui.binding.CreateGroupLayoutBinding
import app.ui.binding.NewGroupCellBinding
import app.ui.binding.ShareItemBinding
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evveria.app.data.group.model.Group
import com.muehlemann.evveria.app.R

// The cells of the "share with groups" sheets: a "create group" row or cell, and one cell per group.

/** "Create a group" across the whole row, shown when no group matches. */
@SuppressLint("NonConstantResourceId")
class EventShareCreateGroupModel : BaseBindingFragment<CreateGroupLayoutBinding>() {

    private var onClick: (() -> Unit)? = null

    /**
     * Returns this so it chains with id and spanSizeOverride; with no listener set, taps do
     * nothing.
     */
    fun onClick(listener: () -> Unit) = apply { onClick = listener }

    override fun id(id: CharSequence?): EventShareCreateGroupModel = apply { super.id(id) }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): EventShareCreateGroupModel =
        apply { super.spanSizeOverride(callback) }

    override fun getDefaultLayout() = R.layout.layout_create_group

    override fun bind(binding: CreateGroupLayoutBinding) {
        binding.createButton.setOnClickListener { onClick?.invoke() }
        // The button and the whole row both forward the tap, so a tap anywhere in the row counts.
        binding.root.setOnClickListener { onClick?.invoke() }
    }
}

/** "Create a group" as the first cell before the groups. */
@SuppressLint("NonConstantResourceId")
class EventCreateGroupModel : BaseBindingFragment<NewGroupCellBinding>() {

    private var onClick: (() -> Unit)? = null

    fun onClick(listener: () -> Unit) = apply { onClick = listener }

    override fun id(id: CharSequence?): EventCreateGroupModel = apply { super.id(id) }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): EventCreateGroupModel =
        apply { super.spanSizeOverride(callback) }

    override fun getDefaultLayout() = R.layout.layout_cell_new_group

    override fun bind(binding: NewGroupCellBinding) {
        binding.createButton.setOnClickListener { onClick?.invoke() }
        // As in the row model, the button and the whole frame both forward the tap.
        binding.frameCell.setOnClickListener { onClick?.invoke() }
    }
}

/** One group with its picture; a tap selects or unselects it. */
@SuppressLint("NonConstantResourceId")
class EventInviteGroupModel : BaseBindingFragment<ShareItemBinding>() {

    private var group: Group? = null
    private var selected = false
    private var onGroupClick: ((Group) -> Unit)? = null

    fun group(group: Group) = apply { this.group = group }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun onGroupClick(listener: (Group) -> Unit) = apply { onGroupClick = listener }

    // The sheets list groups beside contacts, and the server numbers both from 1: a group's
    // Epoxy id is keyed by "group" so that group 2 and contact 2 never share a stable id.
    override fun id(id: CharSequence?): EventInviteGroupModel = apply { super.id("group", id) }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): EventInviteGroupModel =
        apply { super.spanSizeOverride(callback) }

    override fun getDefaultLayout() = R.layout.layout_item_share

    override fun bind(binding: ShareItemBinding) {
        // bind returns early, setting nothing, when no group was given.
        val item = group ?: return
        binding.nameText.text = item.name
        binding.chooseIcon.setVisibleIf(selected)
        // Glide shows the group placeholder until the picture has loaded.
        Glide.with(binding.image).load(item.image)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_group_placeholder)).into(binding.image)
        binding.frameCell.setOnClickListener { onGroupClick?.invoke(item) }
    }

    /**
     * group and selected take part in equality, so a change of selection makes a different model
     * and Epoxy, which compares models with equals, binds the cell again.
     */
    override fun equals(other: Any?) =
        other is EventInviteGroupModel && super.equals(other) && group == other.group && selected == other.selected

    /**
     * Combines the same fields as equals with the usual 31 multiplier, a null group counting as 0.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + (group?.hashCode() ?: 0)) + selected.hashCode()
}
