/*
 * Shows the public-group switch of the create-group wizard and hands the entered name on to the
 * family members page.
 */
package app.group2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import app.ui.binding.CreateGroupSettingsBinding
import com.muehlemann.evveria.app.R
import javax.inject.Inject

/**
 * The wizard's settings page between the group's info and its family members: whether the group
 * is public, so others can find it and read its calendar.
 */
class GroupShareFragment : ShowcaseFragment() {
    companion object {
        fun newInstance() = GroupShareFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var router: GroupRouter

    @Inject
    lateinit var factory: ViewModelFactory

    override fun getTitleRes(): Int = R.string.crete_a_new_group

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        val binding = CreateGroupSettingsBinding.inflate(inflater, container, false)
        // Shared with the other pages of the wizard through the activity.
        val viewModel = ViewModelProvider(requireActivity(), factory).get(CreateGroupViewModel::class.java)
        // Starts from the shared value, so the choice survives moving back and forth between
        // pages; an unset value counts as off.
        binding.publicSwitch.isChecked = viewModel.publicToggle.value ?: false
        // Each flip is written straight back to the view model; this page has no separate save
        // step.
        binding.publicSwitch.setOnCheckedChangeListener { _, checked -> viewModel.publicToggle.value = checked }
        binding.familyMembersButton.setOnClickListener {
            // A name that was never set on the info page goes on as an empty string.
            router.showCreateGroupPage(activity, parentFragmentManager, viewModel.name.value ?: "")
        }
        return binding.root
    }
}
