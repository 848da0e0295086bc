/*
 * Binds one member row from a Creator: its display name, a circle-cropped avatar with the group
 * placeholder, and a role badge. Whether the badge is visible depends on whether roleType is
 * ADMIN. A tap on the row passes the current item to actionClick.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import android.view.View
import app.extensions.setVisibleIf
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Creator
import com.evveria.app.data.group.model.RoleMember
import app.ui.binding.MemberBinding

@SuppressLint("NonConstantResourceId")
abstract class MemberItem : BaseBindingFragment<MemberBinding>() {

    @JvmField var item: Creator = Creator()

    /**
     * This is read only on tap, so it must be assigned by then or the lateinit throws.
     */
    lateinit var actionClick: (creator: Creator) -> Unit

    /**
     * Built once for each model instance and reused on every bind.
     */
    private val avatarOptions = RequestOptions.bitmapTransform(CircleCrop())

    override fun bind(binding: MemberBinding) {
        binding.chooseText.text = item.displayName
        binding.avatar.setAvatarWithPlaceHolder(item.avatar, item.displayName, R.drawable.ic_group_placeholder, avatarOptions)
        binding.root.setOnClickListener { onItemClick(it) }
        binding.roleCard.setVisibleIf(item.roleType == RoleMember.ADMIN)
    }

    private fun onItemClick(v: View) {
        actionClick(item)
    }
}
