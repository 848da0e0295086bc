/*
 * Abstract base fragment that shows either a progress view or an empty-list text, choosing from
 * the loading flag each time its binding is bound.
 */
package app.invite2

import android.annotation.SuppressLint
import app.extensions.setInvisibleIf
import app.extensions.setVisibleIf
import app.ui.base.BaseBindingFragment
import app.ui.binding.EmptyListBinding

@SuppressLint("NonConstantResourceId")
abstract class BaseListFragment : BaseBindingFragment<EmptyListBinding>() {

    var emptyMessage: String? = null

    /**
     * Starts true, so a first bind shows progress until subclasses clear it.
     */
    @JvmField
    var loading: Boolean = true

    override fun bind(binding: EmptyListBinding) = binding.bindViewState()

    private fun EmptyListBinding.bindViewState() {
        loadingProgress.setInvisibleIf(!loading)
        emptyText.setVisibleIf(!loading)
        // A null message leaves the text view's existing content unchanged.
        emptyMessage?.let {
            emptyText.setText(it)
        }
    }

}
