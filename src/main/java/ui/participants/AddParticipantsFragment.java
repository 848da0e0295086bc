/*
 * Shows two contact lists in one sticky-header RecyclerView and adds the tapped entry to the
 * event. onCreateView connects a view model to LiveData observers bound to the view lifecycle,
 * debounces the search box into adapter filtering, and starts loading. ContactsPermissionHelper
 * loads participants once READ_CONTACTS is held. Taps are routed by contact type to view model
 * calls whose parameters carry eventId. The navigator, schedulers and factory must be set through
 * AddParticipantsFragmentBinder before onCreateView runs.
 */
package ui.participants;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.base.Participant;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;

import io.reactivex.functions.Consumer;

import tour.ItemClickSupport;
import app.tour.ShowcaseFragment;
import app.adapters.ParticipantListAdapter;
import app.participants2.EventParticipantsNavigator;
import app.ui.binding.AddParticipantBinding;
import app.di3.ExecutorsModule;
import app.di3.AppFlags;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import app.rx.RxSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for adding contacts to event
 * Contacts can be added from phone book, as family members or manually
 */
public class AddParticipantsFragment extends ShowcaseFragment implements ItemClickSupport.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the search subscription made in onCreateView; onDestroy calls dispose() on it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These fields are package-private. viewModelFactory, schedulers and navigator are set by
     * AddParticipantsFragmentBinder and must be in place before onCreateView, which creates
     * viewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    ExecutorsModule schedulers;
    AddParticipantsViewModel viewModel;
    EventParticipantsNavigator navigator;

    private AddParticipantBinding binding;
    private ParticipantListAdapter adapter;
    /**
     * Read from the event_id argument in onCreate; it is an empty string when absent and is sent
     * with every add request.
     */
    private String eventId;
    /**
     * Holds the last value derived from the user's features, the same one passed to
     * adapter.setShowFirstList.
     */
    private boolean familyFilter;
    private String searchQuery;

    /**
     * Stores eventId under the event_id key that onCreate reads back.
     */
    public static AddParticipantsFragment newInstance(String eventId) {
        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        AddParticipantsFragment fragment = new AddParticipantsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadUser() {
        viewModel.loadUser();
    }

    public void loadParticipants() {
        viewModel.loadParticipants();
    }

    private void loadPhoneBook() {
        viewModel.loadPhoneBook();
    }

    private Consumer<String> searchObserver() {
        return this::onSearchQueryChanged;
    }

    private Observer<List<Participant>> participantsObserver() {
        return this::onParticipantsLoaded;
    }

    private Observer<List<Participant>> phoneBookObserver() {
        return this::onPhoneBookLoaded;
    }

    private Observer<Boolean> refreshObserver() {
        return this::onRefreshingChanged;
    }

    private Observer<String> queryObserver() {
        return this::openUrl;
    }

    private Observer<EventMember> memberObserver() {
        return this::onMemberClicked;
    }

    private Observer<ArrayList<String>> familyFilterObserver() {
        return this::onFamilyFilterChanged;
    }

    /**
     * An empty or null query restores the full list; any other query filters it.
     */
    private void onSearchQueryChanged(String query) {
        searchQuery = query;
        if (TextUtils.isEmpty(searchQuery)) {
            adapter.resetList();
        } else {
            adapter.applyQuery(searchQuery);
        }
    }

    /**
     * Runs when the view model reports an added member. The member itself is not used; the event
     * participants screen is opened for eventId.
     */
    private void onMemberClicked(EventMember member) {
        navigator.openEventParticipants(getActivity(), getFragmentManager(), eventId);
    }

    /**
     * Bound to the view model's error LiveData, so the text shown is the error message.
     */
    private void openUrl(String url) {
        navigator.showToastText(getContext(), url);
    }

    private void onRefreshingChanged(Boolean refreshing) {
        binding.refreshAddEventParticipant.setRefreshing(refreshing);
    }

    /**
     * A null list is ignored. The first list is shown only when the features contain familyfilter,
     * which overrides the initial !AppFlags.enabled setting.
     */
    private void onFamilyFilterChanged(ArrayList<String> features) {
        if (features == null) {
            return;
        }
        familyFilter = features.contains("familyfilter");
        adapter.setShowFirstList(familyFilter);
    }

    private void onParticipantsLoaded(List<Participant> participants) {
        adapter.setSecondList(participants);
    }

    private void onPhoneBookLoaded(List<Participant> participants) {
        adapter.setFirstList(participants);
    }

    @Override
    public void onItemClick(int position) {
        // NO_POSITION skips the add but still reaches the log call below.
        if (position != RecyclerView.NO_POSITION) {
            Participant participant = adapter.getParticipant(position);

            // BOOK adds a phone-book contact, NONE adds a family member by id, and MANUAL adds a
            // manual participant. For MANUAL, the navigator is notified right after the request
            // starts, before its result arrives.
            switch (participant.getContactType()) {
                case BOOK:
                    addPhoneBookContact(participant);
                    break;
                case NONE:
                    addFamilyMember(participant);
                    break;
                case MANUAL:
                    addManualParticipant(participant);
                    navigator.onManualParticipantAdded(getActivity());
                    break;
            }
        }
        Log.d("position ", "onItemClick " + position);
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, which holds for instances made through newInstance.
        eventId = getArguments().getString("event_id", "");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AddParticipantBinding.inflate(inflater);

        // The view model is scoped to this fragment, so it survives view recreation. Observers use
        // the view lifecycle owner, so they are removed when the view is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddParticipantsViewModel.class);
        viewModel.getParticipantsLiveData().observe(getViewLifecycleOwner(), participantsObserver());
        viewModel.getPhoneBookLiveData().observe(getViewLifecycleOwner(), phoneBookObserver());
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), refreshObserver());
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), queryObserver());
        viewModel.getMemberLiveData().observe(getViewLifecycleOwner(), memberObserver());
        viewModel.getFeaturesLiveData().observe(getViewLifecycleOwner(), familyFilterObserver());

        // Search text is debounced by 300 ms and consecutive identical queries are dropped;
        // filtering then runs on the main scheduler.
        disposables.add(RxSearchView.fromView(binding.viewSearch)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(searchObserver()));

        binding.refreshAddEventParticipant.setOnRefreshListener(this);

        // The adapter starts with two empty lists that the phone-book and participants observers
        // fill later. The first list is hidden while AppFlags.enabled is set, until feature data
        // says otherwise.
        final ArrayList<Participant> contacts1 = new ArrayList<>();
        final ArrayList<Participant> contacts2 = new ArrayList<>();

        adapter = new ParticipantListAdapter(contacts1, contacts2, this);
        adapter.setShowFirstList(!AppFlags.enabled);
        StickyRecyclerHeadersDecoration dividerItemDecoration = new StickyRecyclerHeadersDecoration(adapter);

        binding.recyclerAddEventParticipant.addItemDecoration(dividerItemDecoration);
        binding.recyclerAddEventParticipant.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerAddEventParticipant.setAdapter(adapter);

        // Participants load now if the contacts permission is already held, or after it is
        // granted; the phone book loads either way.
        ContactsPermissionHelper.requestContactsPermission(this);
        loadPhoneBook();

        // User features, which drive the family filter, are fetched only when AppFlags.enabled is
        // set.
        if (AppFlags.enabled) {
            loadUser();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose() ends the search subscription; after it, the container disposes anything added
        // to it at once.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls refreshParticipants and then isTourEnabled, which opens the participants
        // screen; any other item returns false.
        if (item.getItemId() == android.R.id.home) {
            navigator.refreshParticipants(getActivity());
            isTourEnabled();
            return true;
        }
        return false;
    }

    public void addPhoneBookContact(Participant participant) {
        // A missing last name selects the short request type, which carries no lastName.
        if (TextUtils.isEmpty(participant.getLastName())) {
            PostParameterAddPhoneBookContactShort parameters = new PostParameterAddPhoneBookContactShort
                    .Builder()
                    .eventId(eventId)
                    .firstName(participant.getFirstName())
                    .mobilePhone(participant.getMobilePhone())
                    .build();
            viewModel.addPhoneBookContactShort(parameters);
        } else {
            PostParameterAddPhoneBookContact parameters = new PostParameterAddPhoneBookContact
                    .Builder()
                    .eventId(eventId)
                    .firstName(participant.getFirstName())
                    .lastName(participant.getLastName())
                    .mobilePhone(participant.getMobilePhone())
                    .build();
            viewModel.addPhoneBookContact(parameters);
        }
    }

    public void addFamilyMember(Participant participant) {
        PostParameterAddFamilyMember parameterAddFamilyMember = new PostParameterAddFamilyMember
                .Builder()
                .eventId(eventId)
                .userId(participant.getId())
                .build();
        viewModel.addFamilyMember(parameterAddFamilyMember);
    }

    public void addManualParticipant(Participant participant) {
        // As with phone-book contacts, an empty last name selects the short request without
        // lastName.
        if (TextUtils.isEmpty(participant.getLastName())) {
            PostParameterAddManualParticipantShort parameters = new PostParameterAddManualParticipantShort
                    .Builder()
                    .eventId(eventId)
                    .firstName(participant.getFirstName())
                    .build();
            viewModel.addManualParticipantShort(parameters);
        } else {
            PostParameterAddManualParticipant request = new PostParameterAddManualParticipant
                    .Builder()
                    .eventId(eventId)
                    .firstName(participant.getFirstName())
                    .lastName(participant.getLastName())
                    .build();
            viewModel.addManualParticipant(request);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so participants load when the grant matches the helper's request
        // code.
        ContactsPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public boolean isTourEnabled() {
        navigator.openEventParticipants(getActivity(), getFragmentManager(), eventId);
        return true;
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh repeats the initial load: the permission check with its participant
        // load, then the phone book.
        ContactsPermissionHelper.requestContactsPermission(this);
        loadPhoneBook();
    }
}
