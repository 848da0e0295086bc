/*
 * Binds a group header row that shows a circle-cropped avatar and the title text.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.GroupDetailsBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R

@SuppressLint("NonConstantResourceId")
abstract class AvatarTitleItem : BaseBindingFragment<GroupDetailsBinding>() {

    /**
     * This must be assigned before bind runs, because reading an unset lateinit throws.
     */
    lateinit var title: String

    var avatar: String? = null

    override fun bind(binding: GroupDetailsBinding) {
        // The group placeholder appears while the image loads. Title and avatar are both passed to
        // the image view.
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .apply(RequestOptions.placeholderOf(R.drawable.ic_group_placeholder))
        binding.avatarImage.setAvatarWithPlaceHolder(avatar, title, R.drawable.ic_group_placeholder, options)
        binding.titleText.text = title
    }
}
