/*
 * ViewModel for an event detail screen that loads one event, the current user, that user's family
 * members, contacts and groups, and changes who the event is shared with. Each request goes
 * through the subscribe helpers or track. Replies land in private LiveData fields that the screen
 * reads through getters. eventLive holds the loaded event. Most share operations do nothing until
 * loadEventDetails has filled it, and shareWithMembers also needs membersLive, which
 * loadCurrentUser fills through onUserLoaded and loadFamily. The instance registers on RxBus at
 * construction and unregisters in onCleared. This lets a "new_group" bus event trigger loadGroup.
 */
package app.event.detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tour.ApiError
import app.tour.BaseViewModel
import app.tour.SingleLiveEvent
import app.tour.schedule
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.evveria.app.data.base.Creator
import com.evveria.app.data.base.Event
import com.evveria.app.data.event.model.EventShare
import com.evveria.app.data.event.model.ShareType
import com.evveria.app.data.event.parameter.DeleteParametersEvent
import com.evveria.app.data.event.parameter.GetParamsEventDetails
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.GetParametersGroup
import com.evveria.app.data.group.parameter.GetParametersListGroup
import com.evveria.app.data.user.model.ContactParticipant
import com.evveria.app.data.user.model.Family
import com.evveria.app.data.user.model.MemberFamily
import com.evveria.app.data.user.model.User
import com.evveria.app.data.user.response.GetContactResponse
import app.contacts2.GetUserContacts
import app.contacts2.SyncPhoneBook
import errors.ErrorDetails
import app.event.usecase.CreateEventShareUseCase
import app.event.usecase.DeleteEventShareUseCase
import app.event.usecase.DeleteEventUseCase
import app.event.usecase.GetEventDetailsUseCase
import app.extensions.toDate
import family.GetFamily
import app.group.GetCacheGroupDetailsUseCase
import app.group.LoadFullGroupListUseCase
import app.group.UntagMyselfUseCase
import retrofit2.Response
import app.usecase.UserRequest
import app.user.usecase.FetchUserUseCase
import app.util.AppPreferences
import app.util.DateUtils.parseAnyDate as getDate
import java.util.ArrayList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class EventDetailViewModel(
    private val getEventDetailsUseCase: GetEventDetailsUseCase,
    private val getFamilyUseCase: GetFamily,
    private val fetchUserUseCase: FetchUserUseCase,
    private val deleteEventShareUseCase: DeleteEventShareUseCase,
    private val createEventShareUseCase: CreateEventShareUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val untagMyselfFromGroupUseCase: UntagMyselfUseCase,
    private val getUsersFromContactsUseCase: GetUserContacts,
    private val syncPhoneBookUseCase: SyncPhoneBook,
    private val getGroupListUseCase: LoadFullGroupListUseCase,
    private val fetchGroupUseCase: GetCacheGroupDetailsUseCase,
    private val preferenceHelper: AppPreferences
) : BaseViewModel() {
    /**
     * This registration is paired with the unregister in onCleared, so the bus stops delivering
     * new_group events to a cleared instance.
     */
    init {
        RxBus.get().register(this)
    }

    private val groupLive = SingleLiveEvent<Group>()
    private val groupsLive = MutableLiveData<List<Group>>()
    private val eventLive = SingleLiveEvent<Event>()
    private val eventDeletedLive = SingleLiveEvent<Boolean>()
    /**
     * Filled only by onFamilyLoaded. shareWithMembers sends nothing until this holds a value.
     */
    val membersLive = SingleLiveEvent<ArrayList<MemberFamily>>()
    private val userLive = SingleLiveEvent<User>()
    private val navigationLive = SingleLiveEvent<Unit>()
    private val loadingLive = SingleLiveEvent<Boolean>()
    private val contactsLive = SingleLiveEvent<ArrayList<ContactParticipant>>()
    /**
     * Starts as an empty list so containsUserId and toggleMemberShare can read and change it
     * before any event loads. Those changes edit the list in place and do not notify observers by
     * themselves.
     */
    private val userIdsLive = SingleLiveEvent<ArrayList<String>>().apply { value = arrayListOf() }
    private var eventsLive: LiveData<List<Event>>? = null
    private val refreshLive = SingleLiveEvent<Unit>()
    /**
     * Rebuilt by buildPendingShares and sent as a whole by saveShares.
     */
    private var pendingShares = arrayListOf<EventShare>()
    /**
     * The same object as loadingLive, so getIsLoadingLive observers see every loading change.
     */
    private val isLoadingLive: SingleLiveEvent<Boolean> = loadingLive
    private val userLiveData: LiveData<User> = userLive

    /**
     * Set to true by onResponseChecked on a successful response and by onShareListLoaded.
     */
    private var actionDone: Boolean = false

    /**
     * Contacts from this source pass through the same own-family filter as the phone book sync.
     */
    private fun onContactsLoaded(response: ArrayList<ContactParticipant>) {
        filterContacts(response)
    }

    /**
     * Updates userIdsLive before the server answers, then sends a one-share family request. For
     * example, if the ids are [a, b] and b is deleted, the list becomes [a] at once; if that
     * delete fails, removeShareRemote reloads the event and onEventFetched restores [a, b].
     */
    fun toggleMemberShare(
        memberFamily: MemberFamily,
        isDelete: Boolean,
        isFuture: Boolean,
        isAll: Boolean
    ) {
        // With no loaded event nothing is sent and userIdsLive is left unchanged.
        eventLive.value?.also { event ->
            val data = ArrayList<EventShare>()
            data.add(buildShareForMember(memberFamily))
            val param = PostParameterCreateEventShare.newBuilder()
                .also {
                    it.data(data)
                    it.eventId(event.id)
                    it.isFamily(true)
                    it.memberFamily(memberFamily)
                    it.isDelete(isDelete)
                    it.isUpdateFuture(isFuture)
                    it.isUpdateAll(isAll)
                }.build()

            if (isDelete) {
                userIdsLive.value?.remove(memberFamily.id)
                removeShareRemote(param, event.id)
            } else {
                userIdsLive.value?.add(memberFamily.id)
                createShare(param, event.id)
            }
            // Reassigning the same event object re-notifies observers so they redraw from the
            // changed userIdsLive.
            eventLive.value = event

            Log.d("member", "event.userIds  ${memberFamily.id}")
            event.users.forEach {
                Log.d("list", "event.userIds  ${it.id}")
            }
        }
    }

    /**
     * Needs both a loaded event and loaded family members; if either is missing no request is
     * made.
     */
    fun shareWithMembers(ids: ArrayList<String>) {
        eventLive.value?.also { event ->
            membersLive.value?.also { members ->
                val data = ids.map {
                    // An id with no matching member still yields a share, holding only its type.
                    buildShareForMemberId(it, members)
                }

                val param = PostParameterCreateEventShare.newBuilder()
                    .also {
                        it.data(data)
                        it.membersFamily(members)
                        it.eventId(event.id)
                        it.isFamily(true)
                        it.isDelete(false)
                        it.isUpdateFuture(false)
                        it.isUpdateAll(false)
                    }.build()
                createShare(param, event.id)
            }
        }
    }


    fun loadEventDetails(
        id: String
    ) {
        val params = GetParamsEventDetails.Builder().let {
            it.id(id)
            it.fields(arrayListOf("familymembers"))
            it.build()
        }

        // Uses the two-argument subscribe, so a failed fetch is posted to errorLive and eventLive
        // keeps its previous value.
        subscribe(
            getEventDetailsUseCase.execute(params),
            ::onEventFetched
        )
    }

    /**
     * Called only from the new_group bus handler. The result goes to groupLive.
     */
    private fun loadGroup(groupId: String) {
        val groupParam = GetParametersGroup.Builder().let {
            it.groupId(groupId)
            it.build()
        }

        subscribe(
            fetchGroupUseCase.execute(groupParam),
            ::onGroupLoaded
        )
    }

    private fun onGroupLoaded(group: Group) {
        groupLive.value = group
    }

    /**
     * loadingLive stays true until the list call either succeeds or fails.
     */
    fun loadGroups() {
        loadingLive.value = true
        val groupParam = GetParametersListGroup.Builder().let {
            // Offset and limit are both passed as the string "0".
            it.offset((0).toString())
            it.limit((0).toString())
            it.noRuleEditableFilter("admin")
            it.build()
        }
        // Subscribes through track directly, so a failure only clears the loading flag and nothing
        // reaches errorLive.
        track(
            getGroupListUseCase.execute(groupParam).schedule()
                .subscribe({ list ->
                    groupsLive.value = filterAddEditGroups(list)
                    loadingLive.value = false
                }, {
                    loadingLive.value = false
                })
        )
    }

    /**
     * Keeps groups whose isAddEditEventsAvailable is true; from three groups flagged true, false,
     * true, two remain.
     */
    private fun filterAddEditGroups(list: List<Group>): List<Group> {
        return list.filter { it.isAddEditEventsAvailable }
    }

    /**
     * Drops contacts whose familyId equals the stored family of the current user, and posts a
     * fresh list rather than the caller's.
     */
    private fun filterContacts(list: ArrayList<ContactParticipant>) {
        val filteredList = ArrayList<ContactParticipant>()
        filteredList.addAll(list.filter { contact ->
            contact.familyId != preferenceHelper.family
        })
        this.contactsLive.value = filteredList
    }

    private fun loadFamily(familyId: String) {
        subscribe(
            getFamilyUseCase.execute(familyId),
            ::onFamilyLoaded
        )
    }

    /**
     * A null family or a null member list still posts an empty list, so observers get a value
     * either way.
     */
    private fun onFamilyLoaded(family: Family?) {
        val members = ArrayList<MemberFamily>()
        family?.also { family ->
            family.members?.also {
                members.addAll(it)
            }
        }

        membersLive.value = members
    }

    /**
     * Builds a CONTACT share pointing at the member's id, with the current user from preferences
     * as creator.
     */
    private fun buildShareForMember(family: MemberFamily): EventShare {
        val creator = Creator()
        creator.id = preferenceHelper.user
        return EventShare(ShareType.CONTACT.value).also { share ->
            share.refId = family.id
            share.firstName = family.firstName
            share.lastName = family.lastName
            share.creator = creator
        }
    }

    /**
     * If no member has id m, the returned share carries only its type, with no refId, names or
     * creator.
     */
    private fun buildShareForMemberId(
        m: String,
        members: ArrayList<MemberFamily>
    ): EventShare {
        val share = EventShare(ShareType.CONTACT.value)
        val family = members.find { it.id == m }
        family?.also { family ->
            val creator = Creator()
            creator.id = preferenceHelper.user
            share.refId = family.id
            share.firstName = family.firstName
            share.lastName = family.lastName
            share.creator = creator
        }
        return share
    }

    private fun removeShareRemote(param: PostParameterCreateEventShare, eventId: String) {
        // eventId is a field on the shared use case instance, so it is set just before execute;
        // each call overwrites it with its own event id.
        deleteEventShareUseCase.eventId = eventId
        subscribe(
            deleteEventShareUseCase.execute(param).schedule(),
            ::onDeleteResponse,
            {
                // Reloading after a failure replaces the optimistic removal in userIdsLive with
                // the server's ids.
                errorLive.value = ApiError.from(it)
                loadEventDetails(eventId)
            }
        )
    }

    // The handler is created and invoked here.
    private fun onDeleteResponse(response: Response<Void>) {
        makeResponseHandler()(response)
    }

    /**
     * No error handler is passed, so failures go to errorLive while the optimistic add in
     * userIdsLive stays.
     */
    private fun createShare(param: PostParameterCreateEventShare, eventId: String) {
        createEventShareUseCase.eventId = eventId
        subscribe(
            createEventShareUseCase.execute(param).schedule(),
            ::onShareCreated
        )
    }

    // The handler is only created here, never invoked.
    private fun onShareCreated(response: List<EventShare>) {
        makeShareListHandler()
    }

    private fun createShares(param: PostParameterCreateEventShare) {
        // Takes the id from eventLive, so the use case gets null if no event is loaded.
        createEventShareUseCase.eventId = eventLive.value?.id
        subscribe(
            createEventShareUseCase.execute(param).schedule(),
            ::onSharesCreated
        )
    }

    /**
     * Replaces the event's shares with the returned list minus entries without a creator; for
     * example, 3 returned shares with one null creator leave 2. It then fires refreshLive. Nothing
     * happens if no event is loaded.
     */
    private fun onSharesCreated(response: List<EventShare>) {
        eventLive.value?.also { event ->
            event.shares.clear()
            event.shares.addAll(response.filter { it.creator != null })
            eventLive.value = event
            refreshLive.call()
        }

    }

    /**
     * Wraps onResponseChecked in a function value that onDeleteResponse calls at once.
     */
    private fun makeResponseHandler(): (Response<Void>) -> Unit {
        return { response ->
            onResponseChecked(response)
        }
    }

    /**
     * A successful status marks the action done; any other status has its error body turned into
     * an ApiError for errorLive.
     */
    private fun onResponseChecked(response: Response<Void>) {
        if (response.isSuccessful) {
            actionDone = true
        } else {
            errorLive.value = ApiError.from(response.errorBody())
        }
    }

    private fun makeShareListHandler(): (List<EventShare>) -> Unit {
        return { list ->
            onShareListLoaded(list)
        }
    }

    private fun onShareListLoaded(list: List<EventShare>) {
        val event = eventLive.value
        actionDone = true
    }

    /**
     * Stores the user, then loads the family of the first entry in families; a null first entry
     * skips the family load.
     */
    private fun onUserLoaded(user: User) {
        userLive.value = user
        val familyInfo = user.families[0]
        familyInfo?.also { loadFamily(familyInfo.id) }
    }

    fun loadCurrentUser() {
        subscribe(
            fetchUserUseCase.execute(UserRequest()),
            ::onUserLoaded
        )
    }

    /**
     * Refills the existing userIdsLive list before posting the event, so observers reacting to
     * eventLive read the new ids.
     */
    private fun onEventFetched(event: Event) {
        userIdsLive.value?.clear()
        userIdsLive.value?.addAll(event.userIds)
        eventLive.value = event
        Log.d("fetchEvent", "event.userIds ${userIdsLive.value.toString()}")
        Log.d("fetchEvent", "event.userIds ${eventsLive.toString()}")
    }

    /**
     * Re-posts the current event unchanged so observers redraw from it; does nothing when no event
     * is loaded.
     */
    fun refreshEvent() {
        if (eventLive.value != null) {
            eventLive.value = eventLive.value
        }
    }

    /**
     * Appends to a copy so groupsLive receives a new list; does nothing if loadGroups has not yet
     * posted a list.
     */
    fun addGroup(group: Group) {
        groupsLive.value?.also { list ->
            val groups = ArrayList<Group>()
            groups.addAll(list)
            groups.add(group)
            groupsLive.value = groups
        }
    }

    /**
     * Discards earlier pending shares, then adds groups first and contacts after, all sharing one
     * owner object. Two groups and one contact give three shares, with the groups at positions 0
     * and 1.
     */
    fun buildPendingShares(
        users: ArrayList<ContactParticipant>,
        groups: ArrayList<Group>
    ) {
        val owner = Creator().also {
            it.id = preferenceHelper.user
        }
        pendingShares.clear()
        groups.forEach { group ->
            pendingShares.add(EventShare(ShareType.GROUP.value).also {
                it.refId = group.id
                it.creator = owner
                it.firstName = group.name
                it.image = group.image
            })
        }
        users.forEach { user ->
            pendingShares.add(EventShare(ShareType.CONTACT.value).also {
                it.creator = owner
                it.firstName = user.firstName
                it.lastName = user.lastName
                // Only the contact's first phone number is used.
                it.mobilePhone = user.phones[0]
            })
        }


    }

    fun saveShares(isFuture: Boolean, isAll: Boolean) {
        // Only the data and the two update flags are set here; createShares supplies the event id
        // through the use case field.
        val param = PostParameterCreateEventShare.newBuilder().also {
            it.run {
                data(pendingShares)
                isUpdateFuture(isFuture)
                isUpdateAll(isAll)
            }
        }.build()

        createShares(param)
    }

    protected override fun onCleared() {
        super.onCleared()
        RxBus.get().unregister(this)
    }

    /**
     * Runs on the main thread for the new_group tag. The message field is passed to loadGroup as
     * the group id.
     */
    @Subscribe(
        thread = EventThread.MAIN_THREAD,
        tags = [Tag("new_group")]
    )
    fun onGroupCreated(event: ErrorDetails) {
        loadGroup(event.message)
    }

    fun hasGroup(): Boolean {
        // False when no event is loaded or group_id is null or empty.
        return eventLive.value?.group_id?.isNotEmpty() ?: false
    }

    fun hasSingleUser(): Boolean {
        // True only when exactly one user id is held.
        return userIdsLive.value != null && userIdsLive.value?.size == 1
    }

    fun containsUserId(id: String): Boolean {
        return userIdsLive.value?.contains(id) ?: false
    }

    fun hasNoSeries(): Boolean {
        // A null event makes the receiver null, and isNullOrEmpty of null is true, so this returns
        // true before any event loads.
        return eventLive.value?.eventSerie.isNullOrEmpty()
    }

    fun isGroupAdmin(): Boolean {
        return eventLive.value?.isUserGroupAdmin ?: false
    }

    fun canDelete(): Boolean {
        return eventLive.value?.isUserAllowedDelete(preferenceHelper.user) ?: false
    }

    fun canEdit(): Boolean {
        return eventLive.value?.isUserAllowedEdit(preferenceHelper.user) ?: false
    }

    /**
     * True when the current user created the event, is a group admin, is the share's target, or
     * created the share. False when either the event or the user is not loaded.
     */
    fun canEditShare(share: EventShare): Boolean {
        eventLive.value?.also { event ->
            userLive.value?.also { user ->
                return event.creator.id == user.id || isGroupAdmin() || share.refId == user.id || share.creator?.id == user.id
            }
        }
        return false
    }

    fun deleteEvent(isFuture: Boolean) {
        eventLive.value?.also { event ->
            val startDate = getDate(event.startDate)
            val date = startDate.toDate()
            val param = DeleteParametersEvent.Builder().let {
                it.id(event.id)
                it.seria(event.eventSerie)
                it.isDeleteFuture(isFuture)
                it.date(date)
                it.build()
            }

            subscribe(deleteEventUseCase.execute(
                param
            ).schedule()) { response ->
                onEventDeleted(isFuture, response)
            }
        }
    }

    /**
     * Posts the isFuture flag that was requested; the response value is not examined.
     */
    private fun onEventDeleted(isFuture: Boolean, response: Boolean?) {
        eventDeletedLive.value = isFuture
    }

    /**
     * Sends a one-share, non-family delete request. On success, the share is removed from the
     * loaded event and the event is re-posted. The error handler is empty, so a failure changes
     * nothing and posts no error.
     */
    fun removeShare(share: EventShare, isFuture: Boolean, isAll: Boolean) {
        eventLive.value?.also { event ->
            val shares = arrayListOf(share)
            val invitationParam = PostParameterCreateEventShare.newBuilder().let {
                it.data(shares)
                it.isFamily(false)
                it.eventId(event.id)
                it.isDelete(true)
                it.isUpdateAll(isAll)
                it.isUpdateFuture(isFuture)
                it.build()
            }
            deleteEventShareUseCase.eventId = event.id
            track(
                deleteEventShareUseCase.execute(invitationParam).schedule()
                    .subscribe({ response ->
                        eventLive.value?.also {
                            it.shares.remove(share)
                            eventLive.value = it
                        }
                    }, { })
            )
        }
    }

    fun loadContacts() {
        // The loading flag is cleared both by onContactsResponse and by onContactsError.
        loadingLive.value = true
        subscribe(
            syncPhoneBookUseCase.execute(true).schedule(),
            ::onContactsResponse,
            ::onContactsError
        )
    }

    fun loadUsersFromContacts() {
        subscribe(
            getUsersFromContactsUseCase.execute(UserRequest()).schedule(),
            ::onContactsLoaded
        )
    }

    private fun onContactsResponse(response: GetContactResponse) {
        // A null evveriaContacts leaves contactsLive unchanged but still ends loading.
        if (response.evveriaContacts != null) {
            filterContacts(response.evveriaContacts)
        }
        loadingLive.value = false
    }

    private fun onContactsError(error: Throwable) {
        loadingLive.value = false
    }

    /**
     * Returns true while no user is loaded; once loaded, it is whether the features contain
     * "adfree".
     */
    fun isAdFree(): Boolean {
        userLive.value?.also {
            it.features.also { features ->
                return features.contains("adfree")
            }
        }
        return true
    }

    /**
     * Untags by the share's refId, and on success removes that share from the loaded event.
     */
    fun unlinkShare(share: EventShare) {
        subscribe(
            untagMyselfFromGroupUseCase.execute(share.refId).schedule(),
            { response -> onShareDeleted(share, response) }
        )
    }

    private fun onShareDeleted(
        share: EventShare,
        response: Boolean?
    ) {
        eventLive.value?.also { event ->
            event.shares?.also {
                it.remove(share)
            }
            eventLive.value = event
        }
    }


    /**
     * Maps the loaded event's files to their names; with no event it returns an empty list.
     */
    fun getFileNames(): List<String> {
        eventLive.value?.also { event ->
            return event.files.map { it.file }
        }

        return ArrayList()
    }

    val eventData: SingleLiveEvent<Event>
        get() = eventLive

    fun getGroupLive(): SingleLiveEvent<Group> {
        return groupLive
    }

    fun getGroupsLive(): MutableLiveData<List<Group>> {
        return groupsLive
    }

    fun getNavigationLive(): SingleLiveEvent<Unit> {
        return navigationLive
    }

    fun getRefreshLive(): SingleLiveEvent<Unit> {
        return refreshLive
    }

    fun getIsLoadingLive(): SingleLiveEvent<Boolean> {
        return isLoadingLive
    }

    fun getUserLive(): LiveData<User> {
        return userLiveData
    }

    fun getContactsLive(): MutableLiveData<ArrayList<ContactParticipant>> {
        return contactsLive
    }

    fun getUserIdsLive(): SingleLiveEvent<ArrayList<String>> {
        return userIdsLive
    }

    fun getDeleteSuccessLive(): SingleLiveEvent<Boolean> {
        return eventDeletedLive
    }

    val errorLive = SingleLiveEvent<ApiError>()
    val snackbarLive = SingleLiveEvent<String>()
    val eventSavedLive = SingleLiveEvent<Unit>()

    /**
     * Hands the disposable to the base class through addDisposable.
     */
    private fun track(disposable: Disposable) = addDisposable(disposable)

    /** Errors of a call without its own handler are shown to the user. */
    private fun <T> subscribe(observable: Observable<T>, onNext: (T) -> Unit) =
        subscribe(observable, onNext) { errorLive.value = ApiError.from(it) }

    /**
     * Forwards both callbacks to the base class's executeWithError, wrapped in lambdas.
     */
    private fun <T> subscribe(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        executeWithError(observable, { onNext(it) }, { onError(it) })

    // The details screen's names for the calls above.
    fun loadEvent(id: String) = loadEventDetails(id)
    fun reloadContacts() = loadContacts()
    fun canUnshare(share: EventShare) = canEditShare(share)
    fun isSingleEvent() = hasNoSeries()
    fun isGroupEvent() = hasGroup()
    /**
     * True when any share, skipping null entries, has the GROUP type; false with no event or no
     * shares.
     */
    fun hasGroupShares() = eventLive.value?.shares?.any { it?.type == ShareType.GROUP.value } ?: false
    fun isMemberSelected(id: String) = containsUserId(id)
    fun unshare(share: EventShare, isFuture: Boolean, isAll: Boolean) = removeShare(share, isFuture, isAll)
    fun untagMyself(share: EventShare) = unlinkShare(share)
    /**
     * add is inverted into isDelete, so add = true creates a share and add = false removes one.
     */
    fun updateFamilyMember(member: MemberFamily, add: Boolean, isFutureEvents: Boolean, isAllEvents: Boolean) =
        toggleMemberShare(member, !add, isFutureEvents, isAllEvents)
    fun setInvites(users: ArrayList<ContactParticipant>, groups: ArrayList<Group>) = buildPendingShares(users, groups)
    fun applyShares(isFuture: Boolean, isAll: Boolean) = saveShares(isFuture, isAll)
    fun cancelShareChange() = refreshEvent()

    /** Puts the event on the chosen family members' calendars; the screen then offers to share it. */
    fun saveToCalendars(ids: ArrayList<String>) {
        shareWithMembers(ids)
        // Fires right after the share request is started, not after the server confirms it, and
        // even when shareWithMembers sent nothing.
        eventSavedLive.call()
    }
}
