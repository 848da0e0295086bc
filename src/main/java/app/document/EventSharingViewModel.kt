/*
 * Loads the groups in which events may be added or edited, and turns chosen groups and contacts
 * into a list of EventShare entries. loadGroups sets a shared loading flag, and both its success
 * and error paths clear it. Successful results are filtered before they are published. addGroup
 * appends to the published list only after a first load has produced one. The view model registers
 * with RxBus when created and unregisters in onCleared.
 */
package app.document

import androidx.lifecycle.MutableLiveData
import com.hwangjr.rxbus.RxBus
import app.event.usecase.CreateEventMultipleShareUseCase
import app.group.LoadFullGroupListUseCase
import app.tour.BaseViewModel
import app.tour.RxSchedulers
import app.tour.SingleLiveEvent
import app.util.AppPreferences
import com.evveria.app.data.base.Creator
import com.evveria.app.data.base.Event
import com.evveria.app.data.event.model.EventShare
import com.evveria.app.data.event.model.ShareType
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.GetParametersListGroup
import com.evveria.app.data.user.model.ContactParticipant

class EventSharingViewModel(
    private val getGroupListUseCase: LoadFullGroupListUseCase,
    private val createEventMultipleShareUseCase: CreateEventMultipleShareUseCase,
    private val preferenceHelper: AppPreferences
) : BaseViewModel() {

    private val groupsLiveData = MutableLiveData<List<Group>>()
    private val contactsLiveData = SingleLiveEvent<ArrayList<ContactParticipant>>()
    private val loadingLiveData = SingleLiveEvent<Boolean>()
    private val selectedGroupLiveData = SingleLiveEvent<Group>()
    private val eventLiveData = SingleLiveEvent<Event>()
    private val finishedLiveData = SingleLiveEvent<Unit>()

    val groups: MutableLiveData<List<Group>> = groupsLiveData
    val contacts: MutableLiveData<ArrayList<ContactParticipant>> = contactsLiveData
    /**
     * groupsLoading and loading are the same object as loadingLiveData, so both report the same
     * flag.
     */
    val groupsLoading: SingleLiveEvent<Boolean> = loadingLiveData
    val loading: SingleLiveEvent<Boolean> = loadingLiveData
    val selectedGroup: SingleLiveEvent<Group> = selectedGroupLiveData

    /**
     * Rebuilt from scratch by each prepareShares call.
     */
    private var shares: ArrayList<EventShare> = ArrayList()

    init {
        RxBus.get().register(this)
    }

    /**
     * On failure only the loading flag is cleared, and the groups list keeps its previous value.
     */
    private fun onGroupsLoadError(throwable: Throwable?) {
        loadingLiveData.value = false
    }

    // Keeps only the groups in which events may be added or edited
    private fun filterAddEditGroups(groups: List<Group>): List<Group> {
        // Keeps the input order; an empty input gives an empty list.
        val filteredGroups: MutableList<Group> = ArrayList()
        for (group in groups) if (group.isAddEditEventsAvailable) {
            filteredGroups.add(group)
        }
        return filteredGroups
    }

    private fun onGroupsLoaded(groups: List<Group>) {
        groupsLiveData.value = filterAddEditGroups(groups)
        loadingLiveData.value = false
    }

    /**
     * Groups are added first and contacts second, and every share uses one Creator holding the
     * user from preferences. For example, two groups and one contact give three shares: the groups
     * at indexes 0 and 1 and the contact at 2. Each contact must have at least one phone, because
     * the first one is read.
     */
    fun prepareShares(users: ArrayList<ContactParticipant>, groups: ArrayList<Group>) {
        val creator = Creator()
        creator.id = preferenceHelper.user

        shares.clear()
        for (group in groups) {
            val share: EventShare = EventShare(ShareType.GROUP.value)
            // Only group shares get refId; contact shares carry name and phone instead.
            share.refId = group.id
            share.creator = creator
            share.firstName = group.name
            share.image = group.image
            shares.add(share)
        }
        for (contact in users) {
            val share: EventShare = EventShare(ShareType.CONTACT.value)
            share.creator = creator
            share.firstName = contact.firstName
            share.lastName = contact.lastName
            share.mobilePhone = contact.phones[0]
            shares.add(share)
        }
    }

    override fun onCleared() {
        super.onCleared()
        RxBus.get().unregister(this)
    }

    fun addGroup(group: Group) {
        // If no groups have been loaded yet the value is null and the group is not added.
        groupsLiveData.value?.let {
            // A new list is built and assigned instead of mutating the old one, so observers
            // receive a fresh value.
            val newGroups: MutableList<Group> = ArrayList()
            newGroups.addAll(it)
            newGroups.add(group)
            groupsLiveData.value = newGroups
        }
    }

    fun loadGroups() {
        // Set before the request so observers see the load start; the success and error callbacks
        // both reset it.
        loadingLiveData.value = true
        // Offset and limit are passed as strings, together with the "admin" filter value.
        val parameter: GetParametersListGroup = GetParametersListGroup.Builder()
            .offset(0.toString())
            .limit("0")
            .noRuleEditableFilter("admin")
            .build()
        subscribe(
            RxSchedulers.applySchedulers(getGroupListUseCase.execute(parameter)),
            { groups -> onGroupsLoaded(groups) },
            { throwable -> onGroupsLoadError(throwable) })
    }
}
