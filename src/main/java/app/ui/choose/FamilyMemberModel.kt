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

/**
 * Epoxy row for one member. Clicks pass the member to selectChanged, which must be assigned before
 * the first click or lateinit throws.
 */
@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class FamilyMemberModel : BaseBindingFragment<MemberChooseItemBinding>() {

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

    override fun MemberChooseItemBinding.bind() {
        chooseText.isChecked = checked
        chooseText.text = member.displayName


        avatar.load(member.url, member.displayName, imageTransform)

        chooseText.setOnClickListener { onItemClicked(it) }
        // Padding is saved first because setting a background can replace it with the drawable's
        // padding. It is restored afterwards.
        val bottom = container.paddingBottom
        val left =  container.paddingLeft
        val right = container.paddingRight
        val top = container.paddingTop
        if (!whiteBackground) {
            container.setBackgroundColor(Color.WHITE)
        } else {
            container.setBackgroundResource(R.drawable.bg_divider_bottom_white)
        }
        container.setPadding(left, top, right, bottom)
    }
}
