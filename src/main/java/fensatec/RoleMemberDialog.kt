/*
 * Bottom sheet offering actions on one group member; it reports the tapped button's view id
 * through a SingleLiveEvent and then closes. Build it with newInstance, which stores the name and
 * role in the arguments that setupDialog reads; requireArguments throws if no arguments were set.
 * The role hides the button that does not apply: for an admin the make-admin button, for a member
 * the dismiss-admin button. Every button, cancel included, posts its id before dismissing, while
 * swiping the sheet hidden dismisses without posting anything.
 */
package fensatec

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evveria.app.data.group.model.RoleMember
import app.ui.binding.UserRoleBottomSheetBinding
import app.tour.SingleLiveEvent

class RoleMemberDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    private lateinit var binding: UserRoleBottomSheetBinding
    private var role: RoleMember? = null
    /**
     * Carries the view id of the tapped button, so observers compare it against the binding's
     * button ids; selection and getSelectionEvent both hand out this same object.
     */
    private val selectionEvent = SingleLiveEvent<Int>()

    // Closes the dialog once the sheet is swiped away.
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private fun onFirstOptionClick(view: View) {
        selectionEvent.setValue(view.id)
        dismiss()
    }

    private fun onSecondOptionClick(view: View) {
        selectionEvent.setValue(view.id)
        dismiss()
    }

    private fun onThirdOptionClick(view: View) {
        selectionEvent.setValue(view.id)
        dismiss()
    }

    private fun onFourthOptionClick(view: View) {
        selectionEvent.setValue(view.id)
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // The role decides which button is hidden below; a role other than ADMIN or MEMBER leaves
        // all four buttons visible.
        role = RoleMember.enumOf(requireArguments().getString("user_role"))
        binding = UserRoleBottomSheetBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        // Reads the sheet behaviour from the layout params of the view that now holds the content;
        // the casts throw if that parent has no CoordinatorLayout params.
        val behaviour = ((binding.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior

        if (behaviour != null && behaviour is BottomSheetBehavior<*>) {
            behaviour.addBottomSheetCallback(bottomSheetCallback)
        }

        when (role) {
            RoleMember.ADMIN -> binding.makeAdminButton.visibility = View.GONE
            RoleMember.MEMBER -> binding.dismissAdminButton.visibility = View.GONE
            else -> {}
        }

        binding.nameText.text = requireArguments().getString("user_name")

        // The four handlers differ only in name; each posts the clicked view's id and dismisses,
        // so observers tell the actions apart by id alone.
        binding.dismissAdminButton.setOnClickListener(::onFirstOptionClick)
        binding.removeFromGroupButton.setOnClickListener(::onSecondOptionClick)
        binding.makeAdminButton.setOnClickListener(::onThirdOptionClick)
        binding.cancelButton.setOnClickListener(::onFourthOptionClick)
    }

    val selection: SingleLiveEvent<Int> = selectionEvent

    /** The name the Java callers use for [selection]. */
    fun getSelectionEvent(): SingleLiveEvent<Int> = selectionEvent

    companion object {

        fun newInstance(
            name: String?,
            role: String?
        ): RoleMemberDialog {
            // These keys must match the ones setupDialog reads; a null name or role is stored as
            // it is.
            val args = Bundle()

            val fragment = RoleMemberDialog()

            args.putString("user_name", name)
            args.putString("user_role", role)

            fragment.arguments = args

            return fragment
        }
    }
}
