/*
 * Binds one share entry. It picks a display name by share type, draws the avatar from the share's
 * image, and shows the role badge only for admins.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.extensions.setVisibleIf
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventInvitedBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evveria.app.data.event.model.EventShare
import com.evveria.app.data.event.model.ShareType

/** A group or contact the event is shared with (EventInvitesModel). */
@SuppressLint("NonConstantResourceId")
abstract class ShareItem : BaseBindingFragment<EventInvitedBinding>() {

    @JvmField
    var actionClick: ((EventShare) -> Unit)? = null

    @JvmField
    var share: EventShare? = null

    override fun bind(binding: EventInvitedBinding) {
        val item = share ?: return
        // A group shows its title; any other type shows getDisplayName called with a single space.
        val name = if (ShareType.enumOf(item.type) == ShareType.GROUP) item.title else item.getDisplayName(" ")
        binding.tvChoose.text = name
        binding.ivAvatar.setAvatar(item.image, name, RequestOptions.bitmapTransform(CircleCrop()))
        binding.cardRole.setVisibleIf(item.isAdmin)
        // The tap hands over the whole share, not just its name.
        binding.root.setOnClickListener { actionClick?.invoke(item) }
    }
}
