/*
 * Shows the events found in a scanned document so the user can check some of them and assign them
 * to family members. onViewCreated reads the "doc_id" argument, observes the DocumentViewModel
 * streams and starts two chains. The first loads the user and then the family members. The second
 * loads a document, either by id or the first structured one, and each loaded document triggers an
 * event load. Checking events enables the save button, which opens a family picker. A selection in
 * the picker stores the member ids and commits, and the commit result opens the main screen with
 * the committed event ids.
 */
package app.document

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import app.adapters.EventSelectAdapter
import com.hwangjr.rxbus.RxBus
import app.extensions.setVisibleIf
import app.tour.ShowcaseFragment
import app.ui.binding.ReviewDocumentBinding
import app.ui.choose.ChooseFamilyBottomSheet
import app.util.AppPreferences
import com.muehlemann.evveria.app.R
import com.evveria.app.data.base.Event
import com.evveria.app.data.document.model.Document
import com.evveria.app.data.document.parameters.CommitDocumentParameter
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents
import com.evveria.app.data.document.response.ResponseCommitDocument
import com.evveria.app.ui.family.choose.MemberFamilyShort
import errors.ErrorDetails
import javax.inject.Inject

class DocumentEventsFragment : ShowcaseFragment() {

    companion object {
        /**
         * The id is stored under "doc_id", the key onViewCreated reads back; a null or empty id
         * makes the screen load the first structured document instead.
         */
        fun newInstance(docId: String?): DocumentEventsFragment {
            val args = Bundle()
            args.putString("doc_id", docId)
            val fragment = DocumentEventsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated, so every handler that reads it must run after the view is
     * created.
     */
    lateinit var viewModel: DocumentViewModel

    lateinit var eventsListAdapter: EventSelectAdapter

    lateinit var binding: ReviewDocumentBinding

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var preferenceHelper: AppPreferences

    /**
     * viewModel.document is set only once a document has been fetched, so building the parameter
     * before that throws on the uninitialized property.
     */
    private fun buildCommitParameter(): CommitDocumentParameter {
        return CommitDocumentParameter.Builder.aCommitDocumentParameter()
            .docId(viewModel.document.id)
            .users(viewModel.selectedMemberIds)
            .ids(eventsListAdapter.checkedValues)
            .build()
    }

    private fun loadFirstStructuredDocument() {
        viewModel.loadFirstStructuredDocument()
    }

    private fun loadEvents(idDocument: String?) {
        val params: GetParameterDocumentEvents =
            GetParameterDocumentEvents.Builder.aBuilder().idDocument(idDocument).build()
        viewModel.loadEvents(params)
    }

    /**
     * Chains the event load onto the document load, so events always belong to the most recently
     * delivered document.
     */
    private fun onDocumentLoaded(document: Document?) {
        loadEvents(document!!.id)
    }

    /**
     * The list container and the empty text are toggled as opposites. With zero items only the
     * empty message shows, and with one or more only the list shows.
     */
    private fun onEventsLoaded(events: List<Event>) {
        eventsListAdapter.updateItems(events)
        binding.containerLayout.setVisibleIf(eventsListAdapter.itemCount > 0)
        binding.textListEmpty.setVisibleIf(eventsListAdapter.itemCount == 0)
    }

    /**
     * The progress bar takes the title's place while events are read.
     */
    private fun onLoadingChanged(loading: Boolean) {
        binding.progressBar.setVisibleIf(loading)
        binding.titleText.setVisibleIf(!loading)
        Log.d("loading ", "idDocument $loading")
    }

    /**
     * Whatever string the view model posts on documentId is shown as a toast.
     */
    private fun onDocumentIdReceived(id: String?) {
        showToast(id)
    }

    /**
     * Hands the committed event ids to the navigator to open the main screen.
     */
    private fun onDocumentCommitted(document: ResponseCommitDocument) {
        router.openMainWithEvents(activity, document.eventsIds)
    }

    /**
     * Observed on documentNotFoundLiveData, so it runs when no structured document exists, and it
     * closes the host activity.
     */
    private fun onCommitSucceeded(aVoid: Void?) {
        router.closeActivity(activity)
    }

    private fun onSubmitClicked(view: View?) {
        showFamilyPicker()
    }

    /**
     * Family members arrive only after loadUser finishes and the user has at least one family.
     * Until then the value is null and a click on save does nothing. The current user from
     * preferences is passed as the preselected entry.
     */
    private fun showFamilyPicker() {
        val members: ArrayList<MemberFamilyShort>? = viewModel.familyMembers.value
        if (members != null) {
            val chooseDialog = ChooseFamilyBottomSheet.newInstance(
                members,
                arrayListOf(preferenceHelper.user),
                getString(R.string.save),
                getString(R.string.choose_the_family_members_to_assign_events)
            )
            chooseDialog.show(
                fragmentManagerSafe,
                ChooseFamilyBottomSheet::class.java.simpleName
            )
            // Each selection change converts every entry with toInt, replaces the selected ids and
            // commits at once. Committing twice therefore sends two commits.
            chooseDialog.setOnSelectionChanged { list ->
                viewModel.setSelectedMemberIds(
                    list.map { it.toInt() }.toTypedArray()
                )
                // The menu is invalidated before the commit request is sent.
                router.invalidateMenu(activity)
                viewModel.commitDocument(buildCommitParameter())
            }
        }
    }

    override fun getTitleRes(): Int {
        return R.string.scanning
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReviewDocumentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of onViewCreated.
        RxBus.get().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default is null, which the TextUtils.isEmpty check below treats the same as an empty
        // string.
        val idDocument: String? = requireArguments().getString("doc_id", null)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DocumentViewModel::class.java)
        viewModel.documentLiveData.observe(
            viewLifecycleOwner
        ) { document -> onDocumentLoaded(document) }
        viewModel.eventsLiveData.observe(
            viewLifecycleOwner
        ) { events -> onEventsLoaded(events) }
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { loading -> onLoadingChanged(loading) }
        viewModel.documentId.observe(
            viewLifecycleOwner
        ) { documentId -> onDocumentIdReceived(documentId) }
        viewModel.commitResultLiveData.observe(
            viewLifecycleOwner
        ) { document -> onDocumentCommitted(document) }
        viewModel.documentNotFoundLiveData.observe(
            viewLifecycleOwner
        ) { aVoid -> onCommitSucceeded(aVoid) }
        // Starts the user-then-family chain that the family picker depends on.
        viewModel.loadUser()
        // The adapter calls this block on check changes, so the save button is enabled only while
        // at least one event is checked.
        eventsListAdapter = EventSelectAdapter(ArrayList()) {
            binding.buttonSaveEvents.setEnabled(eventsListAdapter.hasCheckedItems)
        }
        // The sticky header decoration takes the same adapter, so headers follow the adapter's
        // items.
        binding.recyclerEvents.addItemDecoration(StickyRecyclerHeadersDecoration(eventsListAdapter))
        binding.recyclerEvents.setAdapter(eventsListAdapter)
        binding.buttonSaveEvents.setOnClickListener({ view: View -> onSubmitClicked(view) })
        // For example, an argument of "42" loads that document, while null or "" falls back to the
        // first structured document.
        if (!TextUtils.isEmpty(idDocument)) {
            viewModel.loadDocument(idDocument!!)
        } else {
            loadFirstStructuredDocument()
        }
        RxBus.get().register(this)
        // Posts ErrorDetails(-1) under the "document_parsed" tag after registering on the bus.
        RxBus.get().post("document_parsed", ErrorDetails(-1))
    }
}
