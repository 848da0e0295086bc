/*
 * Shows family member avatars and, when totalCount is positive, one extra trailing cell with that
 * count drawn as an overflow badge. Positions inside the item list bind a member, and the extra
 * position binds the count. Every cell gets the same click listener at creation, so any tap calls
 * actionClick.
 */
package app.group.inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tour.BindingViewHolder
import app.tour.ItemListAdapter
import app.ui.binding.FamilyMemberItemBinding2
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R
import com.evveria.app.data.user.model.MemberFamily

class FamilyMembersAdapter(
    items: List<MemberFamily>,
    private val totalCount: Int,
    actionClick: () -> Unit
) : ItemListAdapter<MemberFamily, FamilyMembersAdapter.MemberViewHolder>(items) {
    private var onActionClick: (() -> Unit) = actionClick

    // One extra cell shows the total count when there is one
    override fun getItemCount(): Int = super.getItemCount() + if (totalCount > 0) 1 else 0

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // For example, with 3 members and totalCount 10 there are 4 positions: 0 to 2 show avatars
        // and position 3 shows "10".
        val isMember = position >= 0 && position < items.size
        when (isMember) {
            true -> {  val member: MemberFamily =getItem(position)
                holder.bindMember(member)
            }
            else ->  holder.bindCount(totalCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_group_family_members, parent, false)
        v.setOnClickListener { onActionClick() }
        return MemberViewHolder(v)
    }

    class MemberViewHolder(itemView: View) :
        BindingViewHolder<FamilyMemberItemBinding2>(FamilyMemberItemBinding2.bind(itemView)) {

        fun bindMember(item: MemberFamily) {
            binding.avatar.setAvatar(item.avatar, item.displayName, RequestOptions.circleCropTransform())
        }

        fun bindCount(count: Int) {
           binding.avatar.setOverflowCount(count.toString(), RequestOptions.circleCropTransform())
        }
    }
}
