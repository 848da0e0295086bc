/*
 * Epoxy model that binds one selectable family-member row. The check text shows the member's
 * display name, the avatar is loaded with a circle crop, and tapping the text reports the member
 * through selectChanged.
 */
package app.ui.choose

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.MemberChooseItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.family.choose.MemberFamilyShort

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class FamilyMemberModel : BaseBindingFragment<MemberChooseItemBinding>() {

    /**
     * Not an Epoxy attribute. It must be assigned before the row is clicked, or reading it throws.
     */
    lateinit var selectChanged: (MemberFamilyShort) -> Unit

    @EpoxyAttribute
    lateinit var member: MemberFamilyShort

    @EpoxyAttribute
    @JvmField
    var checked = false

    private val imageTransform: RequestOptions = RequestOptions.bitmapTransform(
        CircleCrop()
    )

    @EpoxyAttribute
    @JvmField
    var whiteBackground : Boolean = true

    private fun onItemClicked(view: View) {
        selectChanged(member)
    }

    override fun bind(binding: MemberChooseItemBinding) = binding.bindViews()

    /**
     * Padding is saved before the background is changed and restored afterwards, because setting a
     * drawable background can replace the view's padding with the drawable's own.
     */
    private fun MemberChooseItemBinding.bindViews() {
        tvChoose.isChecked = checked
        tvChoose.text = member.displayName


        ivAvatar.setAvatar(member.url, member.displayName, imageTransform)

        tvChoose.setOnClickListener { onItemClicked(it) }
        val bottom = root.paddingBottom
        val left =  root.paddingLeft
        val right = root.paddingRight
        val top = root.paddingTop
        // When whiteBackground is false, the row gets plain white. When it is true, the row gets
        // the divider drawable.
        if (!whiteBackground) {
            root.setBackgroundColor(Color.WHITE)
        } else {
            root.setBackgroundResource(R.drawable.bg_divider_bottom_white)
        }
        root.setPadding(left, top, right, bottom)
    }
}
