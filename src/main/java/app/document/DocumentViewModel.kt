/*
 * Holds the state of the document review screen and runs its use cases through
 * BaseViewModel.subscribe. Results reach the screen only through LiveData fields.
 * loadFirstStructuredDocument either signals "not found" or continues into loadDocument, which
 * stores the document for later commits. loadUser fetches the user and then that user's first
 * family, and the members feed the family picker. loadEvents toggles loading around the event
 * fetch, and commitDocument publishes the commit response.
 */
package app.document

import androidx.lifecycle.MutableLiveData
import app.document.usecase.CommitEventsToGroupUseCase
import app.document.usecase.FetchFirstStructuredDocumentUseCase
import app.document.usecase.ObtainDocumentEventsUseCase
import app.document.usecase.ObtainDocumentUseCase
import app.tour.BaseViewModel
import app.tour.RxSchedulers
import app.tour.SingleLiveEvent
import app.usecase.UserRequest
import app.user.usecase.FetchUserUseCase
import com.evveria.app.data.base.Event
import com.evveria.app.data.base.Optional
import com.evveria.app.data.document.model.Document
import com.evveria.app.data.document.model.DocumentStructured
import com.evveria.app.data.document.parameters.CommitDocumentParameter
import com.evveria.app.data.document.parameters.GetParameterDocument
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents
import com.evveria.app.data.document.response.ResponseCommitDocument
import com.evveria.app.data.user.model.Family
import com.evveria.app.data.user.model.FamilyInfo
import com.evveria.app.data.user.model.User
import com.evveria.app.ui.family.choose.MemberFamilyShort
import family.GetFamily
import io.reactivex.functions.Consumer

class DocumentViewModel(
    private val obtainDocumentUseCase: ObtainDocumentUseCase,
    private val getFamilyUseCase: GetFamily,
    private val fetchUserUseCase: FetchUserUseCase,
    private val obtainDocumentEvensUseCase: ObtainDocumentEventsUseCase,
    private val commitEventsToGroupUseCase: CommitEventsToGroupUseCase,
    private val fetchFirstStructuredDocumentUseCase: FetchFirstStructuredDocumentUseCase,
) : BaseViewModel() {

    val documentLiveData = SingleLiveEvent<Document>()
    val documentNotFoundLiveData = SingleLiveEvent<Void>()
    val eventsLiveData = SingleLiveEvent<List<Event>>()
    val commitResultLiveData = SingleLiveEvent<ResponseCommitDocument>()

    private val structuredDocumentLiveData = SingleLiveEvent<DocumentStructured?>()
    private val familyMembersLiveData = SingleLiveEvent<ArrayList<MemberFamilyShort>>()
    private val userLiveData = MutableLiveData<User>()

    /** True while the document's events are being read. */
    val loading = MutableLiveData<Boolean>()

    /** Messages about the document for the screen to show. */
    val documentId = SingleLiveEvent<String>()

    /**
     * Set only in onDocumentFetched; reading it earlier throws.
     */
    lateinit var document: Document

    /**
     * Exposes the private members stream. It stays without a value until a family has been
     * fetched.
     */
    val familyMembers: MutableLiveData<ArrayList<MemberFamilyShort>>
        get() = familyMembersLiveData
    /**
     * A single list instance whose contents are replaced by setSelectedMemberIds and read when the
     * commit parameter is built.
     */
    val selectedMemberIds = ArrayList<Int>()

    /**
     * The getter builds a new Consumer on each access, and that Consumer forwards to
     * onStructuredDocumentFetched.
     */
    private val createStructuredDocumentCallback: Consumer<Optional<DocumentStructured>>
        get() = Consumer { optional -> onStructuredDocumentFetched(optional) }

    /**
     * An empty Optional only fires documentNotFoundLiveData. A present value is stored and its id
     * is loaded, but if get() yields null, null is stored and no document load starts.
     */
    private fun onStructuredDocumentFetched(optional: Optional<DocumentStructured>) {
        if (optional.isEmpty) {
            this.documentNotFoundLiveData.call()
        } else {
            this.structuredDocumentLiveData.value = optional.get()
            optional.get()?.let { loadDocument(it.id) }
        }
    }

    /**
     * Only this success path sets loading back to false.
     */
    private fun onEventsFetched(events: List<Event>) {
        this.loading.value = false
        this.eventsLiveData.value = events
    }

    private fun onDocumentFetched(document: Document) {
        this.document = document
        this.documentLiveData.value = document
    }

    /**
     * Copies each member's id, first name and avatar, keeping the family's order.
     */
    private fun onFamilyFetched(family: Family) {
        val tempList: ArrayList<MemberFamilyShort> = ArrayList()
        for (member in family.members) {
            tempList.add(MemberFamilyShort(member.id, member.firstName, member.avatar))
        }
        this.familyMembersLiveData.value = tempList
    }

    /**
     * Only the first family is used. A user with no families triggers no family load, so
     * familyMembers never gets a value. The family request starts before userLiveData is updated.
     */
    private fun onUserFetched(user: User) {
        val userFamily: FamilyInfo? = user.families.firstOrNull()
        if (userFamily != null) {
            loadFamily(userFamily.id)
        }
        this.userLiveData.value = user
    }

    private fun onCommitted(document: ResponseCommitDocument) {
        this.commitResultLiveData.value = document
    }

    fun loadEvents(params: GetParameterDocumentEvents) {
        // Set before subscribing, so observers see true before any result arrives.
        this.loading.value = true
        subscribe(
            RxSchedulers.applySchedulers(
                this.obtainDocumentEvensUseCase.execute(
                    params
                )
            )
        ) { events -> onEventsFetched(events) }
    }

    /**
     * Replaces the previous selection rather than merging. Calling it with [3, 5] and then [7]
     * leaves just [7], and duplicates are kept as given.
     */
    fun setSelectedMemberIds(members: Array<Int>) {
        this.selectedMemberIds.clear()
        this.selectedMemberIds.addAll(members)
    }

    fun commitDocument(params: CommitDocumentParameter) {
        subscribe(
            RxSchedulers.applySchedulers<ResponseCommitDocument>(
                this.commitEventsToGroupUseCase.execute(
                    params
                )
            )
        ) { document -> onCommitted(document) }
    }

    /**
     * The result goes to createStructuredDocumentCallback, so loadDocument runs only when a
     * structured document with a non-null value is present.
     */
    fun loadFirstStructuredDocument() {
        subscribe(
            RxSchedulers.applySchedulers(this.fetchFirstStructuredDocumentUseCase.execute(UserRequest())),
            createStructuredDocumentCallback
        )
    }

    fun loadDocument(id: String) {
        subscribe(
            RxSchedulers.applySchedulers<Document>(
                this.obtainDocumentUseCase.execute(
                    GetParameterDocument.Builder.aGetParameterDocument().idDocument(id).build()
                )
            )
        ) { document -> onDocumentFetched(document) }
    }

    /**
     * Called only from onUserFetched, with the id of the user's first family.
     */
    private fun loadFamily(familyId: String) {
        subscribe(
            this.getFamilyUseCase
                .execute(familyId)
        ) { family -> onFamilyFetched(family) }
    }

    fun loadUser() {
        subscribe(
            this.fetchUserUseCase
                .execute(UserRequest())
        ) { user -> onUserFetched(user) }
    }
}
