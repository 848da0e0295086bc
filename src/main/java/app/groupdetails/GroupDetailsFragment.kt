/*
 * Shows a group's details as a list of row models and lets the user tag family members to the
 * group. onViewCreated gets the view model from the injected factory, observes the group and
 * family-member LiveData, and rebuilds the whole list whenever either changes. Loading starts only
 * when the host activity's intent carries a group id. Ticking a family row goes through
 * updateSelectedMember to the view model, whose selection feeds each row's selected flag on the
 * next rebuild.
 */
package app.groupdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.epoxy.models.GroupFooterModel
import app.epoxy.models.GroupHeaderModel
import app.epoxy.models.GroupInfoModel
import app.epoxy.models.GroupInviteMemberModel
import app.epoxy.models.GroupItemModel
import app.epoxy.models.GroupLeaveModel
import app.epoxy.models.GroupMemberModel
import app.epoxy.models.GroupShowAllMemberModel
import app.event.epoxy.FamilyMemberChooseModel
import app.navigation.event.EventNavigator
import app.tour.ShowcaseFragment
import app.tour.ViewModelFactory
import app.ui.binding.GroupDetailsBinding2
import app.util.DateUtils
import com.muehlemann.evveria.app.R
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.GetParametersGroup
import com.evveria.app.data.user.model.MemberFamily
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import java.net.URLEncoder
import javax.inject.Inject

class GroupDetailsFragment : ShowcaseFragment() {

    // Group id passed in the hosting activity's intent extras
    private val groupId: String? by lazy {
        // Reads the activity's extras, not the fragment arguments; a missing activity, key or
        // non-String value gives null, which skips all loading in onViewCreated.
        activity?.intent?.extras?.get("group_id") as? String
    }

    lateinit var router: EventNavigator
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GroupDetailsViewModel
    lateinit var binding: GroupDetailsBinding2

    /**
     * Must be injected before onViewCreated, where it is handed to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    override fun getTitleRes(): Int = R.string.group_details

    companion object {
        /**
         * The Bundle is empty, so the group id never travels through the arguments.
         */
        fun newInstance() = GroupDetailsFragment().apply {
            this.arguments = Bundle()
        }
    }

    /**
     * Rebuilds every row on each call; ids are fixed strings or member ids, so rows can be matched
     * across rebuilds, and the order of add calls is the on-screen order.
     */
    private fun buildModels(group: Group, familyMembers: ArrayList<MemberFamily>?) {
        binding.recyclerView.withModels {
            add(GroupInfoModel()
                    .id("info")
                    .withTitle(group.name)
                    .withAvatar(group.image)
            )

            // The location row appears only when city is non-null, and tapping it opens a map.
            group.city?.apply {
                add(GroupItemModel()
                        .id("location")
                        .content(this)
                        .res(R.drawable.ic_location)
                        .onItemClick { _ -> launchMap(group) }
                )
            }

            group.description?.apply {
                add(GroupItemModel()
                        .id("description")
                        .content(this)
                        .res(R.drawable.ic_notes)
                )
            }

            // A null family list counts as 0, so the header reads "… - 0"; with three members it
            // reads "… - 3".
            val familyCount = familyMembers?.size ?: 0
            add(GroupHeaderModel()
                    .id("header_family")
                    .withTitle(
                        "${getString(R.string.family_members)} - $familyCount"
                    )
            )

            // The divider flag is true only on the last family row (with 3 members, index 2 == 3 -
            // 1), and the selected state is re-read from the view model on each rebuild.
            familyMembers?.forEachIndexed { index, member ->
                add(FamilyMemberChooseModel()
                    .id(member.id)
                    .member(member)
                    .onSelectListener { item, checked -> updateSelectedMember(item, checked) }
                    .enableDivider(index == familyCount - 1)
                    .selected(viewModel.isMemberSelected(member.id))
                )
            }

            add(GroupFooterModel()
                    .id("footer_family")
                    .withContent(getString(R.string.invited_family_members_see_group_events_on_their_calendar_and_receive_notifications_by_default))
            )

            // The count comes from the group field, not from the length of the member list added
            // below.
            add(GroupHeaderModel()
                    .id("header_members")
                    .withTitle(
                        "${getString(R.string.other_members)} - ${group.membersСount}"
                    )
            )

            add(GroupInviteMemberModel()
                    .id("invite_member")
                    .withMembers {

                    }
            )

            // Null entries in the member list are skipped.
            group.members?.forEach { member ->
                if (null != member) {
                    add(GroupMemberModel()
                            .id(member.id)
                            .item(member)
                    )
                }
            }

            // The show-all row is added only above 6: a count of 7 adds it, 6 does not.
            if (group.membersСount > 6) {
                add(GroupShowAllMemberModel()
                        .id("show_all")
                        .withMembers {

                        }
                )
            }

            add(GroupLeaveModel()
                    .id("leave_group")
                    .onClick {
                    }
            )

            add(GroupFooterModel()
                    .id("update_footer")
                    .withContent(formatLastUpdate(group))
            )
        }
    }

    /**
     * Builds a geo URI of latitude, longitude and the URL-encoded city as the query; latitude
     * 47.3, longitude 8.5 and city "New York" give "geo:47.3,8.5?q=New+York".
     */
    private fun launchMap(group: Group) {
        router.openMapApp(
            activity, "geo:" + group.locationLat + "," + group.locationLng + "?q=" + URLEncoder.encode(
                group.city, "utf-8"
            )
        )
    }

    /**
     * An unparsable date shows "?" and measures the relative text from the start of today; a null
     * context returns "???".
     */
    private fun formatLastUpdate(group: Group): String {
        val date = DateUtils.parseAnyDate(group.lastUpdate)
        val textDate = if (null != date) {
            DateUtils.formatLocalized(
                date,
                FormatStyle.MEDIUM
            )
        } else {
            "?"
        }

        val dateMod = date ?: DateUtils.getStartOfToday()

        val relative = DateUtils.getTimeAgo(context, dateMod, ChronoUnit.DAYS)

        // The first format argument is always the literal "??".
        return context?.getString(R.string.footer_event, "??", textDate, relative) ?: "???"
    }

    /**
     * Maps the checkbox state to add or remove; each of these also submits the whole selection in
     * the view model.
     */
    private fun updateSelectedMember(item: MemberFamily, check: Boolean) {
        if (check) {
            viewModel.addMember(item.id)
        } else {
            viewModel.removeMember(item.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_group_details_v2, menu)

        // Uses whatever group is loaded when the menu is created: none leaves the full menu, a
        // guest gets an empty menu, and anyone else sees edit only if editing is allowed.
        val group = viewModel.groupLiveData.value
        if (group != null) {
            if (group.isGuest) {
                menu.clear()
            } else {
                menu.findItem(R.id.item_edit)
                        ?.isVisible = viewModel.isEditAllowed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GroupDetailsBinding2.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[GroupDetailsViewModel::class.java]

        // Rebuilds with the current family list, which may still be null.
        viewModel.groupLiveData.observe(viewLifecycleOwner) { group ->
            buildModels(group, viewModel.membersLiveData.value)
        }

        // Family updates rebuild only once a group exists; before that they are not lost, because
        // the group observer reads the current members value when the group arrives.
        viewModel.membersLiveData.observe(viewLifecycleOwner) { members ->
            viewModel.groupLiveData.value?.let { group ->
                buildModels(group, members)
            }
        }

        // The group and user loads both run only when a group id is present.
        groupId?.let {
            GetParametersGroup.Builder().groupId(it).build()
                    .apply {
                        viewModel.loadGroup(this)
                    }

            viewModel.loadUser()
        }
    }
}
