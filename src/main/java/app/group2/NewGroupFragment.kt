/*
 * Shows the wizard's first page and sends the confirm tap on to the router's group info page.
 */
package app.group2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tour.ShowcaseFragment
import app.ui.binding.CreateGroupFirstBinding
import com.muehlemann.evveria.app.R
import javax.inject.Inject

/**
 * The first page of the wizard for someone who has no group yet; it leads to the group's info.
 */
class NewGroupFragment : ShowcaseFragment() {
    companion object {
        /**
         * Arguments start as an empty Bundle, and the page reads nothing from them.
         */
        fun newInstance() = NewGroupFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var router: GroupRouter

    override fun getTitleRes(): Int = R.string.crete_a_new_group

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CreateGroupFirstBinding.inflate(inflater, container, false).apply {
            // This is the page's only action: the router gets the activity and the parent fragment
            // manager to open the info page.
            confirmButton.setOnClickListener { router.showGroupInfoPage(activity, parentFragmentManager) }
        }.root
}
