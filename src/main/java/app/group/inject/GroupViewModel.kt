/*
 * Drives one group's screen: details, joining, family tagging, invitations and a paged agenda, all
 * fed from use-case Observables that run on the io scheduler and deliver on the main thread into
 * LiveData the view observes. Requests go through run or schedule, so each subscription joins the
 * base view model's disposables. For run, a failure also becomes message text. The agenda reads
 * minDate and loadBefore through lambdas, so a reload changes those fields and then invalidates
 * the current data source. startAgenda must have run before retry or getTodayPosition do anything;
 * invalidate starts it when needed.
 */
package app.group.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.contacts2.GetUserContacts
import app.contacts2.SyncPhoneBook
import app.event.usecase.DeleteEventUseCase
import app.event.usecase.GetAgendaListUseCase
import app.group.ChangeNewStateUseCase
import app.group.GetCacheGroupDetailsUseCase
import app.group.InviteGroupUseCase
import app.group.JoinGroupUseCase
import app.group.JoinPublicGroupUseCase
import app.group.LoadGroupDetailsUseCase
import app.group.UpdateTaggedMembersGroupUseCase
import app.tour.ApiError
import app.tour.BaseViewModel
import app.tour.Constants
import app.tour.SingleLiveEvent
import app.user.usecase.FetchUserUseCase
import app.usecase.UserRequest
import app.util.AppPreferences
import app.util.DateUtils
import com.evveria.app.data.base.Event
import com.evveria.app.data.base.State
import com.evveria.app.data.event.parameter.DeleteParametersEvent
import com.evveria.app.data.event.remote.EventsDataSourceFactory
import com.evveria.app.data.group.model.Group
import com.evveria.app.data.group.parameter.GetParametersGroup
import com.evveria.app.data.group.parameter.PostParameterChangeNew
import com.evveria.app.data.group.parameter.PostParameterTagMemberGroup
import com.evveria.app.data.group.parameter.PostParametersGroupInvite
import com.evveria.app.data.group.parameter.PostParametersJoinGroup
import com.evveria.app.data.user.model.ContactParticipant
import com.evveria.app.ui.family.choose.MemberFamilyShort
import family.GetFamily
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime

/**
 * View model of the group calendar (GroupFragment). The group id and invitation code are the ones
 * GroupActivityV2 saved in the preferences; the agenda pages through EventsDataSourceFactory.
 */
class GroupViewModel(
    private val loadGroupDetailsUseCase: LoadGroupDetailsUseCase,
    private val getCacheGroupDetailsUseCase: GetCacheGroupDetailsUseCase,
    private val changeNewStateUseCase: ChangeNewStateUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val joinPublicGroupUseCase: JoinPublicGroupUseCase,
    private val getAgendaListUseCase: GetAgendaListUseCase,
    private val getFamilyUseCase: GetFamily,
    private val fetchUserUseCase: FetchUserUseCase,
    private val updateTaggedMembersGroupUseCase: UpdateTaggedMembersGroupUseCase,
    private val deleteEventUseCase: DeleteEventUseCase,
    private val getUsersFromContactsUseCase: GetUserContacts,
    private val syncPhoneBookUseCase: SyncPhoneBook,
    private val inviteGroupUseCase: InviteGroupUseCase,
    private val preferenceHelper: AppPreferences
) : BaseViewModel() {

    /**
     * Public and mutable, so callers outside may write it too; loadGroup, the joins and tagging
     * set the latest Group here, and the read-only and add-event checks read it.
     */
    val groupLiveData = MutableLiveData<Group>()
    /**
     * Receives the text that showError builds for every request that fails through run or
     * loadContacts.
     */
    private val message = SingleLiveEvent<String>()
    private val groupShared = SingleLiveEvent<Boolean>()
    private val showFamilyPicker = SingleLiveEvent<Boolean>()
    private val contacts = MutableLiveData<ArrayList<ContactParticipant>>()
    /**
     * Starts false and turns true once loadContacts ends, on success or failure, so observers can
     * tell the load finished either way.
     */
    private val contactsLoaded = MutableLiveData(false)
    private val familyMembers = MutableLiveData<ArrayList<MemberFamilyShort>>()
    /**
     * Mediators keep the LiveData handed out by getAgenda and getState the same objects while
     * startAgenda swaps the paged list and state sources behind them.
     */
    private val agenda = MediatorLiveData<PagedList<Event>>()
    private val state = MediatorLiveData<State>()

    /** The paging sources add their requests here; it is cleared with the view model. */
    private val pagingDisposables = CompositeDisposable()
    /**
     * Set by startAgenda; the previous sources are remembered so they can be removed from the
     * mediators before new ones are added.
     */
    private var dataSourceFactory: EventsDataSourceFactory? = null
    private var agendaSource: LiveData<PagedList<Event>>? = null
    private var stateSource: LiveData<State>? = null
    /**
     * Copied from the picker's list, so later changes to the caller's list do not alter the next
     * tagging request.
     */
    private var selectedFamilies = ArrayList<String>()
    private var reloading = false
    /**
     * Read lazily by the factory's lambdas at each load, so changing these and invalidating is
     * enough to move the agenda window; minDate stays null until startAgenda or a reload sets it.
     */
    private var minDate: String? = null
    private var loadBefore = true

    /**
     * Getters, not stored values: each access reads the preferences again.
     */
    private val groupId get() = preferenceHelper.groupId
    private val invitationCode get() = preferenceHelper.invitationCode

    private fun <T> schedule(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscribes and registers the subscription with the base class; onSuccess runs on the main
     * thread and any error goes to showError, so callers never handle failures themselves.
     */
    private fun <T> run(observable: Observable<T>, onSuccess: (T) -> Unit) {
        addDisposable(schedule(observable).subscribe({ onSuccess(it) }, { showError(it) }))
    }

    private fun showError(throwable: Throwable) {
        // Setting value needs the main thread, which schedule's observeOn gives every caller here.
        message.value = ApiError.from(throwable).message
    }

    fun getMessage(): LiveData<String> = message

    fun getGroupShared(): LiveData<Boolean> = groupShared

    fun getShowFamilyPicker(): LiveData<Boolean> = showFamilyPicker

    fun getContacts(): LiveData<ArrayList<ContactParticipant>> = contacts

    fun getContactsLoaded(): LiveData<Boolean> = contactsLoaded

    fun getFamilyMembers(): LiveData<ArrayList<MemberFamilyShort>> = familyMembers

    fun getAgenda(): LiveData<PagedList<Event>> = agenda

    fun getState(): LiveData<State> = state

    /** The user whose rights decide which rows may be deleted. */
    fun getListSettings(): String = preferenceHelper.user ?: ""

    /** A guest, such as a visitor of a public group, only reads. */
    fun isReadOnly(): Boolean = groupLiveData.value?.isGuest ?: true

    /**
     * Both must hold: a guest cannot add even where the group allows it, and with no group loaded
     * the answer is false.
     */
    fun canAddEvent(): Boolean = !isReadOnly() && groupLiveData.value?.isAllowedAddEvent == true

    /**
     * Negative positions, such as RecyclerView.NO_POSITION (-1), never swipe.
     */
    fun canSwipe(position: Int): Boolean = position >= 0 && !isReadOnly()

    fun loadGroup(id: String) {
        run(loadGroupDetailsUseCase.execute(GetParametersGroup.Builder().groupId(id).build())) {
            groupLiveData.value = it
        }
    }

    /** The cached group shows at once; the server's copy follows. */
    fun loadGroupEvents(id: String) {
        // Errors from the cache are dropped; loadGroup still fetches the server copy, whose
        // failures reach showError.
        addDisposable(schedule(getCacheGroupDetailsUseCase.execute(GetParametersGroup.Builder().groupId(id).build()))
            .subscribe({ groupLiveData.value = it }, { }))
        loadGroup(id)
    }

    /** Joins with an invite link's code, then asks which family members the group is for. */
    fun joinGroupByCode(code: String) {
        run(joinGroupUseCase.execute(PostParametersJoinGroup.Builder().invitationCode(code).build())) {
            groupLiveData.value = it
            // The picker opens only after a successful join, once the joined group is set.
            showFamilyPicker.value = true
        }
    }

    /** Marks the group as seen and loads what the sheets offer: my family and my contacts. */
    fun onViewReady() {
        // Skipped when no group id is saved; the result and any error of marking the group seen
        // are discarded.
        groupId?.let { id ->
            addDisposable(schedule(changeNewStateUseCase.execute(
                PostParameterChangeNew.Builder().groupId(id).isNew(false).build())).subscribe({ }, { }))
        }
        // Nested runs: the family request starts only after the user arrives, and only the user's
        // first family is used; with no family nothing is requested and familyMembers stays unset.
        run(fetchUserUseCase.execute(UserRequest())) { user ->
            user.families?.firstOrNull()?.id?.let { familyId ->
                run(getFamilyUseCase.execute(familyId)) { family ->
                    familyMembers.value = ArrayList(family.members.map {
                        MemberFamilyShort(it.id, it.displayName, it.avatar)
                    })
                }
            }
        }
        // Runs alongside the user and family requests, not after them.
        loadContacts()
    }

    /** Sends the phone book first; the contacts load even when that fails. */
    fun loadContacts() {
        // onErrorReturnItem turns a failed sync into a single false item, so flatMap still runs
        // the contacts query; if the sync emits several items, the query runs once per item.
        val contactsObservable = syncPhoneBookUseCase.execute(false)
            .map { true }
            .onErrorReturnItem(false)
            .flatMap { getUsersFromContactsUseCase.execute(UserRequest()) }
        addDisposable(schedule(contactsObservable).subscribe({
            contacts.value = it
            contactsLoaded.value = true
        }, {
            // Set before showError so the loading flag ends even when the contacts query fails.
            contactsLoaded.value = true
            showError(it)
        }))
    }

    /** Invites every phone of every chosen contact. */
    fun setSelectedContacts(selected: ArrayList<ContactParticipant>) {
        // Prefers the loaded group's id, falls back to the saved one, and does nothing when
        // neither exists.
        val id = groupLiveData.value?.id ?: groupId ?: return
        val numbers = ArrayList<String>()
        // All phones of all chosen contacts go into one flat list; a number shared by two contacts
        // is added twice.
        selected.forEach { numbers.addAll(it.phones) }
        // groupShared fires only on success; a failure becomes a message instead.
        run(inviteGroupUseCase.execute(PostParametersGroupInvite.Builder().id(id).invitees(numbers).build())) {
            groupShared.value = true
        }
    }

    fun setSelectedFamilies(selected: ArrayList<String>) {
        selectedFamilies = ArrayList(selected)
    }

    /** Tags the chosen family members to the group. */
    fun updateGroupFamilies(group: Group) {
        // Sends whatever setSelectedFamilies stored last, or the empty list it starts as.
        val params = PostParameterTagMemberGroup.newBuilder().id(group.id).users(selectedFamilies).build()
        run(updateTaggedMembersGroupUseCase.execute(params)) {
            // The response updates the passed group object in place before it is posted again, so
            // other holders of that same Group see the new tags too.
            group.updateTaggedMember(it)
            groupLiveData.value = group
        }
    }

    /**
     * The default family members of a group. A guest of a public group joins it with them; the
     * invitation code, when there is one, keeps the agenda readable until then.
     */
    fun saveDefaultFamilies(code: String?) {
        val group = groupLiveData.value ?: return
        // Only a guest of a public group joins first; members, and guests of other groups, go
        // straight to tagging.
        if (group.isGuest && group.isPublic) {
            run(joinPublicGroupUseCase.execute(group.id)) { joined ->
                groupLiveData.value = joined
                updateGroupFamilies(joined)
                // Tagging uses the joined group, and the agenda restarts from today with
                // loadBefore on, replacing any date the view had moved to.
                reloadAgenda(isRestart = true)
            }
        } else {
            updateGroupFamilies(group)
        }
    }

    fun deleteEvent(params: DeleteParametersEvent) {
        run(deleteEventUseCase.execute(params)) {
            // A successful delete refreshes the group as well as the agenda; the agenda keeps its
            // current bounds.
            groupId?.let { id -> loadGroup(id) }
            reloadAgenda()
        }
    }

    /** Builds the paged agenda, from the start of today onwards. */
    fun startAgenda() {
        // The start of today is sent as text in DATE_KEY's pattern, to the minute with the zone
        // offset.
        minDate = DateUtils.formatDate(DATE_KEY, DateUtils.getStartOfToday())
        // groupId and invitationCode are read once here, while the lambdas are evaluated by the
        // factory on each load, so later changes to minDate and loadBefore take effect after an
        // invalidate.
        val factory = EventsDataSourceFactory(
            pagingDisposables, getAgendaListUseCase, groupId, invitationCode,
            { minDate }, { null }, { loadBefore }, { false }
        )
        // Old sources are detached first so the mediators stop receiving lists and states from a
        // replaced factory.
        agendaSource?.let { agenda.removeSource(it) }
        stateSource?.let { state.removeSource(it) }
        dataSourceFactory = factory
        val config = PagedList.Config.Builder()
            .setPageSize(Constants.PAGE_LIMIT)
            .setInitialLoadSizeHint(Constants.INITIAL_PAGE_LIMIT)
            .setEnablePlaceholders(false)
            .build()
        val pagedList = LivePagedListBuilder(factory, config).build()
        // Forwarding through addSource keeps getAgenda's LiveData the same object for observers
        // across restarts.
        agenda.addSource(pagedList) { agenda.value = it }
        agendaSource = pagedList
        // switchMap follows whichever data source the factory currently holds, so after each
        // invalidate the state comes from the new source.
        val stateLiveData = Transformations.switchMap(factory.eventDataSourceLiveData) { it.state }
        stateSource = stateLiveData
        state.addSource(stateLiveData) {
            state.value = it
        }
    }

    /** A restart begins at today again; otherwise the current bounds are kept. */
    fun reloadAgenda(isRestart: Boolean = false) {
        if (isRestart) {
            minDate = DateUtils.formatDate(DATE_KEY, DateUtils.getStartOfToday())
            loadBefore = true
        }
        invalidate()
    }

    /** Reloads from the given date; future-only loads nothing before it. */
    fun reloadAgendaFrom(date: ZonedDateTime, isFutureOnly: Boolean) {
        minDate = DateUtils.formatDate(DATE_KEY, date)
        loadBefore = !isFutureOnly
        invalidate()
    }

    /**
     * Before startAgenda has run there is nothing to invalidate, so the agenda is built instead;
     * afterwards, invalidating the current source makes the paging library ask the factory for a
     * new one that reads the updated bounds.
     */
    private fun invalidate() {
        if (dataSourceFactory == null) {
            startAgenda()
        } else {
            dataSourceFactory?.eventDataSourceLiveData?.value?.invalidate()
        }
    }

    fun retry() {
        // Does nothing until startAgenda has created a data source.
        dataSourceFactory?.eventDataSourceLiveData?.value?.retry()
    }

    /** The first row of today: the rows loaded before today come ahead of it. */
    fun getTodayPosition(): Int = dataSourceFactory?.eventDataSourceLiveData?.value?.today ?: 0

    /**
     * Also true while no page has arrived yet.
     */
    fun isEmptyList(): Boolean = agenda.value?.isEmpty() ?: true

    /**
     * A plain flag for the view; only setReloading changes it.
     */
    fun isReloading() = reloading

    fun setReloading(reloading: Boolean) {
        this.reloading = reloading
    }

    override fun onCleared() {
        // Paging requests were added to pagingDisposables rather than to the base class's
        // disposables, so they are disposed here before the base class cleans up.
        pagingDisposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Pattern of minDate: date and time to the minute, followed by the zone offset.
         */
        private const val DATE_KEY = "yyyy-MM-dd'T'HH:mmXXXX"
    }
}
