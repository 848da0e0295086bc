/*
 * Binds the no-permission row's button to clickListener, which the caller sets.
 */
package app.invite2

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.NoPermissionBinding

/** The "no contacts permission" row of the invite list; its click opens the app settings (the caller's callback). */
@SuppressLint("NonConstantResourceId")
abstract class NoPermissionModel : BaseBindingFragment<NoPermissionBinding>() {

    @JvmField
    var clickListener: (() -> Unit)? = null

    override fun bind(binding: NoPermissionBinding) {
        // The listener is read at click time, so setting it after bind still works; while it is
        // null, taps do nothing.
        binding.goToSettingText.setOnClickListener { clickListener?.invoke() }
    }
}
