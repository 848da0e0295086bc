/*
 * Lets the user pick which members of their first family join a new group, then submits it. It
 * uses the activity-scoped CreateGroupViewModel, so name, note, image file, public flag and place
 * are read from that shared instance at submit time. The view model's members feed the list, and
 * each update or tap redraws it from members and selectedUserIds. The groupResult event advances
 * the tour and opens the new group.
 */
package app.group2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import app.ui.binding.FragmentCreateGroupSelectFamilyBinding
import app.ui.choose.FamilyChooseModel
import app.util.ImageHelper
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.PostParameterCreateGroup
import com.evveria.app.ui.family.choose.MemberFamilyShort

class CreateGroupFragment : ShowcaseFragment() {
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: CreateGroupViewModel

    private lateinit var binding: FragmentCreateGroupSelectFamilyBinding

    lateinit var router: GroupRouter

    lateinit var fileUtils: ImageHelper

    private var minimumSelection = 1

    /**
     * Ids of tapped members. An id is added only when absent, so the list never holds duplicates,
     * and it is sent as the group's users.
     */
    var selectedUserIds = ArrayList<String>()
        private set

    override fun getTitleRes(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateGroupSelectFamilyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so fragments of that activity share this instance; factory must
        // be set before this runs.
        viewModel = ViewModelProvider(requireActivity(), factory)[CreateGroupViewModel::class.java]
        val toolbar = viewModel.activityBinding.appBarLayout
        toolbar.progressBar.updateIcons(
            R.drawable.ic_progress_2_green, R.drawable.ic_progress_3_green,
            3
        )

        viewModel.groupResult.observeEvent(viewLifecycleOwner, createGroupObserver())
        viewModel.errorMessage.observeEvent(viewLifecycleOwner, createShareObserver())
        viewModel.loading.observe(viewLifecycleOwner, createVisibilityObserver())
        // Runs on every view creation. Because members is LiveData, the observer added on the next
        // line still gets its latest value.
        viewModel.fetchUser()
        viewModel.members.observe(viewLifecycleOwner, createMembersObserver())

        binding!!.buttonCreateGroup.setOnClickListener { submitGroup() }

    }

    /**
     * Redraws all rows and does nothing while members is null. With selection [a] and members [a,
     * b], row a is drawn selected and row b is not.
     */
    private fun updateMemberList() {
        val list = viewModel.members.value

        if (list != null) {
            // Captured because inside the apply block below, this means the model.
            binding!!.ervFamily.withModels({ val controller = this
                for (memberFamilyShort in list) {
                    val familyChooseModel = FamilyChooseModel().apply {
                        id(memberFamilyShort!!.id)
                        enableDivider(false)
                        selected(selectedUserIds.contains(memberFamilyShort.id))
                        onMemberClick { mfs -> toggleMember(mfs) }
                        member(memberFamilyShort)
                    }
                    controller.add(familyChooseModel)
                }
            })
        }

    }

    /**
     * With minimumSelection 1, tapping a on an empty selection gives [a] and enables the button;
     * tapping a again gives [] and disables it.
     */
    private fun toggleMember(mfs: MemberFamilyShort?) {
        if (selectedUserIds.contains(mfs?.id)) {
            selectedUserIds.remove(mfs!!.id)
        } else {
            selectedUserIds.add(mfs!!.id)
        }
        binding!!.buttonCreateGroup.isEnabled = selectedUserIds.size >= minimumSelection
        updateMemberList()
    }

    private fun submitGroup() {
        // A null public flag is sent as false.
        val isPublic = viewModel.publicToggle.value
        val buildGroup = PostParameterCreateGroup.Builder()
            .name(viewModel.name.value)
            .note(viewModel.note.value)
            .isPublic(isPublic ?: false)
            .users(selectedUserIds)
            .file(viewModel.file.value)
        // Location fields are set only when a place was chosen; the place name goes in as the
        // place id.
        val place = viewModel.place
        if (place != null) {
            buildGroup.city(place.address)
            buildGroup.locationLat(place.latitude)
            buildGroup.locationLng(place.longitude)
            buildGroup.locationPlaceId(place.name)
        }
        viewModel.createGroup(buildGroup.build())
    }

    /**
     * The emitted list is ignored; updateMemberList reads members.value itself.
     */
    private fun createMembersObserver(): Observer<ArrayList<MemberFamilyShort>> {
        return Observer { memberFamilyShorts: ArrayList<MemberFamilyShort> ->
            updateMemberList()
        }
    }

    private fun createShareObserver(): Observer<String> = Observer { text ->
        router.showToastText(context, text)
    }

    private fun createGroupObserver(): Observer<Group> {
        return Observer { group ->
            tourState.setStep(3)
            tourState.setTooltipType(1)
            router.openGroup(requireActivity(), group.id, group.invitation_code)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no space.
     */
    private fun createVisibilityObserver(): Observer<Boolean> = Observer { visibility ->
        binding!!.progressBar.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    companion object {
        fun newInstance(): CreateGroupFragment {
            val args = Bundle()
            val fragment = CreateGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
