/*
 * Shows one contact as a circular avatar with the first and last name on two lines. `bind` reads
 * `selected` and `member` only while it runs, so a change to either shows only after the next
 * bind. A tap on the avatar hands `member` to `selectChanged`.
 */
package app.invite2

import android.annotation.SuppressLint
import android.view.View
import app.extensions.setVisibleIf
import app.ui.binding.ShareUserItemBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evveria.app.data.user.model.ContactParticipant
import app.ui.base.BaseBindingFragment

@SuppressLint("NonConstantResourceId")
abstract class ContactParticipantItem : BaseBindingFragment<ShareUserItemBinding>() {

    @JvmField
    var selected = false
    @JvmField
    var enabled = true
    lateinit var member: ContactParticipant

    /**
     * This must be assigned before the first avatar tap, since reading an unset lateinit throws.
     */
    lateinit var selectChanged: (ContactParticipant) -> Unit
    private val requestOptions = RequestOptions.bitmapTransform(CircleCrop())

    private fun handleClick(view: View) {
        selectChanged(member)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ShareUserItemBinding) = binding.bindViews()

    private fun ShareUserItemBinding.bindViews() {
        ivChoose.setVisibleIf(selected)
        tvName.text = "${member.firstName}\n${member.lastName}"
        // A selected avatar shrinks to 90% on both axes, and an unselected one stays at full size.
        ivImage.scaleX = if (selected) 0.9f else 1f
        ivImage.scaleY = if (selected) 0.9f else 1f
        ivImage.setAvatar(member.avatarUrl, member.displayName, requestOptions)
        ivImage.setOnClickListener(::handleClick)
    }
}
