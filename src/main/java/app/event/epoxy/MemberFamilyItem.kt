/*
 * Binds one selectable family member. The check state, name and circular avatar come from member,
 * and taps go to onSelectChanged.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.MemberChooseItemBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evveria.app.data.user.model.MemberFamily
import com.muehlemann.evveria.app.R

/**
 * A family member with a check mark (FamilyMemberChooseModel). A tap reports the member with the
 * state it asks for (checked when it was unchecked); the view follows once the model is rebuilt.
 * showDivider marks the last row.
 */
@SuppressLint("NonConstantResourceId")
abstract class MemberFamilyItem : BaseBindingFragment<MemberChooseItemBinding>() {

    @JvmField
    var onSelectChanged: ((MemberFamily, Boolean) -> Unit)? = null

    @JvmField
    var member: MemberFamily? = null

    @JvmField
    var selected: Boolean = false

    @JvmField
    var showDivider: Boolean = false

    override fun bind(binding: MemberChooseItemBinding) {
        // Without a member nothing is bound, not even the click listener.
        val item = member ?: return
        binding.tvChoose.isChecked = selected
        binding.tvChoose.text = item.displayName
        binding.ivAvatar.setAvatar(item.avatar, item.displayName, RequestOptions.bitmapTransform(CircleCrop()))
        // Only ever sets the divider background; false leaves the current background as it is.
        if (showDivider) binding.root.setBackgroundResource(R.drawable.bg_divider_bottom_white)
        // The callback gets the opposite of the bound state: with selected false, it receives
        // true.
        binding.root.setOnClickListener { onSelectChanged?.invoke(item, !selected) }
    }
}
