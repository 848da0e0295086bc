/*
 * Binds an option button with an optional icon and a text label, sized to a quarter of the screen
 * width. A tap runs `onClick`, which does nothing by default.
 */
package app.invite2

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import app.extensions.getScreenRect
import app.ui.binding.OptionItemBinding
import com.muehlemann.evveria.app.R
import app.ui.base.BaseBindingFragment

@SuppressLint("NonConstantResourceId")
abstract class IconButtonItem : BaseBindingFragment<OptionItemBinding>() {

    @JvmField
    var iconResId: Int? = null
    lateinit var click: () -> Unit
    @JvmField
    var onClick: () -> Unit = {}
    /**
     * Binding throws if this was never set; Java callers see the setter as `updateText`.
     */
    @set:JvmName("updateText")
    lateinit var text: String

    private fun handleClick(view: View) {
        onClick()
    }

    override fun bind(binding: OptionItemBinding) = binding.bindViews()

    private fun OptionItemBinding.bindViews() {
        // With no icon set, the button keeps whatever icon and tint it already had.
        iconResId?.let { iconId ->
            optionButton.setIconResource(iconId)
            // `ic_what_app` gets `colorWhatsApp`, and any other icon gets `colorUrquoiseBlue`.
            val color =
                if (iconId != R.drawable.ic_what_app) R.color.colorUrquoiseBlue else R.color.colorWhatsApp
            optionButton.iconTint =
                ContextCompat.getColorStateList(root.context, color)
        }
        optionText.text = text
        optionButton.setOnClickListener(::handleClick)
        // For example, a rect 1080 pixels wide gives an item 270 pixels wide.
        root.layoutParams.width = getScreenRect().width() / 4
    }
}
