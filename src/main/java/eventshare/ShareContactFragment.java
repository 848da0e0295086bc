/*
 * Lets the user pick phone contacts to share an event with. Once the user confirms the permission
 * dialog and grants READ_CONTACTS, the view model loads contacts, and its LiveData drives the
 * list, the swipe spinner, error toasts and a follow-up phone-book sync. Tapping a contact copies
 * it into a second adapter shown as a strip; a contact with several numbers goes through a chooser
 * first. The share menu item turns the strip into EventShare records and sends them, and a share
 * result finishes the activity.
 */
package eventshare;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.CompositeDisposable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.ShareType;
import com.evveria.app.data.event.model.ShareValue;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.user.model.ContactParticipant;

import app.adapters.ContactAdapter;
import app.adapters.SelectedContactAdapter;
import app.di3.ExecutorsModule;
import app.invite3.ContactPermissionDialog;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentShareContactListBinding;
import app.ui.sheet.OptionSelectorSheet;
import app.ui.sheet.ShareEventSheet;
import app.util.AppPreferences;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareContactFragment extends ShowcaseFragment implements ContactAdapter.ContactListener {

    /**
     * Filled by ShareContactFragmentInjector, together with the next three fields. onViewCreated
     * uses the navigator, schedulers and factory, so injection must happen before it runs.
     */
    AppPreferences component;

    ContactsNavigator navigator;
    ExecutorsModule schedulers;
    ViewModelProvider.Factory viewModelFactory;
    ShareContactViewModel viewModel;

    ContactAdapter contactAdapter;
    SelectedContactAdapter selectedAdapter;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why visibility changes check for null
     * first.
     */
    MenuItem shareItem;

    boolean isEventType;
    String eventId;

    /**
     * Row of the last tapped contact. addParticipantToSelection still uses it after the phone
     * chooser answers.
     */
    private int selectedPosition;
    /**
     * True while the no-permission frame is shown. The search listener then keeps the list hidden
     * for an empty query.
     */
    private boolean emptyShown;
    private FragmentShareContactListBinding binding;
    /**
     * Set and cleared within one onItemSelected call. The phone chooser captures the contact in
     * its observer instead of reading this field.
     */
    private ContactParticipant pendingParticipant;
    private androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ShareContactFragment newInstance(String eventId, boolean isEventType) {
        Bundle args = new Bundle();
        args.putString("event_id", eventId);
        args.putBoolean("event_type", isEventType);
        ShareContactFragment fragment = new ShareContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactsPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public int getTitleRes() {
        return R.string.contacts;
    }

    public void showPhoneChooser(ContactParticipant item) {
        // The chosen index comes back through createPhoneObserver. That observer is bound to the
        // view lifecycle, so a destroyed view receives no answer.
        OptionSelectorSheet sheet = OptionSelectorSheet.Factory.create(new ArrayList<>(item.getPhones()), null);
        sheet.getSelectedIndex().observeEvent(getViewLifecycleOwner(), createPhoneObserver(item));
        sheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    /**
     * Reached after a granted load request or a granted launcher request. Clearing emptyShown lets
     * an emptied search leave the list visible.
     */
    public void showContacts() {
        binding.recyclerContacts.setVisibility(View.VISIBLE);
        viewModel.loadContacts();
        this.binding.frameNoPermissions.setVisibility(View.GONE);
        emptyShown = false;
    }

    public void showEmptyState() {
        this.binding.frameNoPermissions.setVisibility(View.VISIBLE);
        binding.recyclerContacts.setVisibility(View.GONE);
        emptyShown = true;
        // A refresh that ends in a denial never reaches the loading observer, so the spinner is
        // stopped here.
        binding.swipeRoot.setRefreshing(false);
    }

    /**
     * Reached from a granted sync request, a refresh while the permission is already held, or the
     * view model's noEvveriaContacts signal.
     */
    public void syncContacts() {
        viewModel.syncPhoneBook();
    }

    private void showPermissionDialog() {
        ShareEventSheet sheet = ShareEventSheet.newInstance();
        sheet.getShareResult().observeEvent(getViewLifecycleOwner(), createShareValueObserver());
        sheet.show(getChildFragmentManager(), sheet.getClass().getSimpleName());
    }

    @Override
    public void onItemSelected(int position) {
        // Taps are ignored while the adapter is dimmed. onSearchNumber clears the dim when an
        // error message arrives.
        if (contactAdapter.isDimmed()) {
            return;
        }
        selectedPosition = position;
        pendingParticipant = contactAdapter.getItem(position);
        if (pendingParticipant == null) {
            return;
        }
        // Example: a contact with numbers A and B opens the chooser and is not selected yet. A
        // contact with one number, or none, is selected right away.
        if (pendingParticipant.getPhones().size() > 1) {
            showPhoneChooser(pendingParticipant);
        } else {
            contactAdapter.selectContact(selectedPosition, pendingParticipant, true);
            selectedAdapter.addContact(pendingParticipant);
            // The transition must begin before the visibility change so that the strip's
            // appearance is animated.
            androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContactsList);
            // Only the first selection reveals the strip and switches the home indicator; later
            // selections just add to it.
            if (binding.recyclerSelectedContacts.getVisibility() != View.VISIBLE) {
                binding.recyclerSelectedContacts.setVisibility(View.VISIBLE);
                navigator.openContactsPicker(getActivity());
            }
            if (shareItem != null) shareItem.setVisible(selectedAdapter.getItemCount() > 0);
        }
        pendingParticipant = null;
    }

    @Override
    public void onItemDeselected(ContactParticipant item) {
        // Hiding the strip when its last contact is removed undoes what onItemSelected did for the
        // first one.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        selectedAdapter.removeContact(item);
        if (selectedAdapter.getItemCount() == 0) {
            binding.recyclerSelectedContacts.setVisibility(View.GONE);
            navigator.closeContactsPicker(getActivity());
        }
    }

    @Override
    public boolean isTourEnabled() {
        // With any selection this clears all of it and returns true. With an empty selection it
        // returns false and changes nothing.
        if (0 < selectedAdapter.getItemCount()) {
            resetSelection();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created here rather than when the dialog is confirmed.
        registerPermissionLauncher();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentShareContactListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isEventType = getArguments().getBoolean("event_type");
        eventId = getArguments().getString("event_id");
        // The view model is scoped to this fragment, so it and its loaded contacts survive
        // configuration changes but not removal of the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ShareContactViewModel.class);

        // Each observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.getContactList().observe(getViewLifecycleOwner(), createContactsObserver());
        viewModel.getShareResult().observe(getViewLifecycleOwner(), createShareObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), createRefreshingObserver());
        viewModel.getNoEvveriaContacts().observe(getViewLifecycleOwner(), createSyncObserver());
        // Error messages go to onSearchNumber, which undims the list and shows the message as a
        // toast.
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), createSearchObserver());
        contactAdapter = new ContactAdapter(new ArrayList<>(), this);
        binding.recyclerContacts.setAdapter(contactAdapter);
        binding.headerSearch.searchView.setQueryHint(getString(R.string.search_or_enter_number));
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration dividerItemDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(contactAdapter);
        binding.recyclerContacts.addItemDecoration(dividerItemDecoration);
        binding.headerSearch.searchView.setIconified(false);
        // Expanding the search view gives it focus. Clearing that focus in a posted runnable waits
        // until the current layout pass is done, so the keyboard stays closed on arrival.
        binding.headerSearch.searchView.post(this::clearSearchFocus);
        binding.headerSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                contactAdapter.filter(s);
                if (TextUtils.isEmpty(s)) {
                    // An empty query keeps the list hidden while the no-permission frame is up.
                    // Any text shows the list even then.
                    if (emptyShown) binding.recyclerContacts.setVisibility(View.GONE);
                } else {
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                if (TextUtils.isEmpty(s)) {
                    contactAdapter.resetFilter();
                    if (emptyShown) binding.recyclerContacts.setVisibility(View.GONE);
                } else if (s.length() >= 1) {
                    contactAdapter.filter(s);
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Pull-to-refresh re-checks the permission and syncs the phone book instead of calling
        // loadContacts.
        binding.swipeRoot.setOnRefreshListener(this::checkContactsPermission);

        // Removing a chip from the strip calls onParticipantRemoved, which also deselects that
        // contact in the main list.
        selectedAdapter = new SelectedContactAdapter(new ArrayList<>(), this::onParticipantRemoved);
        binding.recyclerSelectedContacts.setAdapter(selectedAdapter);

        requestContactsAccess();

        // The adapter's count stream is debounced to one value after each 100 ms pause, so quick
        // taps cause a single menu update. Values are delivered on the main scheduler because they
        // change the menu item.
        disposables.add(contactAdapter.getPositionSubject()
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(createQueryCountListener()));
    }

    /**
     * Runs after the phone chooser answers. selectedPosition still points at the tapped row, and
     * the participant carries only the chosen number.
     */
    private void addParticipantToSelection(ContactParticipant participant) {
        contactAdapter.selectContact(selectedPosition, participant, true);
        selectedAdapter.addContact(participant);
        if (shareItem != null) shareItem.setVisible(selectedAdapter.getItemCount() > 0);
    }

    private void resetSelection() {
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        selectedAdapter.clearContacts();
        contactAdapter.clearSelection();
        binding.recyclerSelectedContacts.setVisibility(View.GONE);
        navigator.closeContactsPicker(getActivity());
        if (shareItem != null) shareItem.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboardFor(binding.headerSearch.searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else if (i == R.id.item_share) {
            // Sharing proceeds only when isTourCompleted is true; otherwise a connection toast is
            // shown and nothing is sent.
            if (isTourCompleted()) {
                // For an event-type share, a sheet first asks for the future-events and all-events
                // flags. Any other share sends both flags as false.
                if (isEventType) {
                    showPermissionDialog();
                } else {
                    showShareProgress(false, false);
                }
            } else {
                showToastRes(R.string.internet_connection);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_multiple_choose_group, menu);
        shareItem = menu.findItem(R.id.item_share);
        // invalidateOptionsMenu rebuilds the menu, for example on every loading change, so the
        // share item's visibility is restored here from the current selection.
        if (selectedAdapter.getItemCount() > 0)
            shareItem.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private Consumer<Integer> createQueryCountListener() {
        return this::updateShareVisibility;
    }

    private void updateShareVisibility(Integer selectionSize) {
        if (shareItem != null) shareItem.setVisible(selectionSize > 0);
    }

    /**
     * Expects shareItem to exist, which holds because this is reached only after the share option
     * was tapped.
     */
    private void showShareProgress(boolean futureEvents, boolean allEvents) {
        ProgressBar progressBar = new ProgressBar(getContext());
        shareItem.setActionView(progressBar);
        progressBar.getLayoutParams().height = 60;
        shareSelectedContacts(futureEvents, allEvents);
    }

    private void onParticipantRemoved(ContactParticipant contactParticipant) {
        contactAdapter.deselect(contactParticipant, true);
        // The emptiness check runs 200 ms later on the calling thread's looper, and hides the
        // strip only if nothing is selected by then.
        new Handler().postDelayed(this::hideEmptyListAfterRemoval, 200);
    }

    private void checkContactsPermission() {
        ContactsPermissions.requestContactsPermission(this);
    }

    private void clearSearchFocus() {
        binding.headerSearch.searchView.clearFocus();
    }

    private Observer<Boolean> createRefreshingObserver() {
        return this::onRefreshingChanged;
    }

    private Observer<Integer> createPhoneObserver(ContactParticipant contactParticipant) {
        // Capturing the participant ties each answer to the contact whose chooser was opened.
        return selectedIndex -> ShareContactFragment.this.onPhoneSelected(contactParticipant, selectedIndex);
    }

    private Observer<String> createSearchObserver() {
        return this::onSearchNumber;
    }

    private Observer<List<EventShare>> createShareObserver() {
        return this::onSharedFinished;
    }

    private Observer<Boolean> createSyncObserver() {
        return this::onSyncRequested;
    }

    private Observer<List<ContactParticipant>> createContactsObserver() {
        return this::onContactsLoaded;
    }

    private Observer<ShareValue> createShareValueObserver() {
        return this::onShareValueLoaded;
    }

    private void onRefreshingChanged(Boolean refreshing) {
        binding.swipeRoot.setRefreshing(refreshing);
        // Rebuilding the menu makes onCreateOptionsMenu derive the share item's visibility again.
        getActivity().invalidateOptionsMenu();
    }

    private void onPhoneSelected(ContactParticipant contactParticipant, Integer selectedIndex) {
        if (contactAdapter.isDimmed()) return;
        if (selectedIndex == null) return;
        // A dimmed list, a null index, or an index past the end of the phone list ends the call
        // here.
        if (selectedIndex >= contactParticipant.getPhones().size()) return;

        // Builds a new participant that holds only the chosen number, and the stored contact keeps
        // all of its numbers. shareSelectedContacts later reads phone 0, which is the only number
        // added here.
        ContactParticipant participant = new ContactParticipant();
        participant.setContactId(contactParticipant.getContactId());
        participant.setAvatarUri(contactParticipant.getAvatarUri());
        participant.setAvatarUrl(contactParticipant.getAvatarUrl());
        participant.setContactType(contactParticipant.getContactType());
        participant.setEmail(contactParticipant.getEmail());
        participant.setFirstName(contactParticipant.getFirstName());
        participant.setLastName(contactParticipant.getLastName());
        participant.addPhone(contactParticipant.getPhones().get(selectedIndex));

        // Posting defers the add until this call returns, so the transition and the strip reveal
        // below are set up before the add runs.
        new Handler(Looper.getMainLooper()).post(() -> addParticipantToSelection(participant));
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        if (binding.recyclerSelectedContacts.getVisibility() != View.VISIBLE) {
            binding.recyclerSelectedContacts.setVisibility(View.VISIBLE);
            navigator.openContactsPicker(getActivity());
        }
    }

    private void onSearchNumber(String searchNumber) {
        contactAdapter.setDimmed(false);
        showToast(searchNumber);
    }

    private void onSharedFinished(List<EventShare> eventShares) {
        // Any share result ends the screen; the returned list is not examined.
        getActivity().finish();
    }

    private void onSyncRequested(Boolean requested) {
        // Any value triggers a sync, and the view model only ever sets this flag to true.
        syncContacts();
    }

    private void onContactsLoaded(List<ContactParticipant> contactParticipants) {
        binding.recyclerContacts.setVisibility(View.VISIBLE);
        contactAdapter.setContacts(contactParticipants);
        // The no-permission frame is hidden only when at least one contact arrived.
        if (contactAdapter.getItemCount() > 0) {
            binding.frameNoPermissions.setVisibility(View.GONE);
        }
    }

    private void onShareValueLoaded(ShareValue shareValue) {
        showShareProgress(shareValue.isFutureEvents(), shareValue.isAllEvents());
    }

    private void hideEmptyListAfterRemoval() {
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        if (selectedAdapter.getItemCount() == 0) {
            binding.recyclerSelectedContacts.setVisibility(View.GONE);
            navigator.closeContactsPicker(getActivity());
            if (shareItem != null) shareItem.setVisible(false);
        }
    }

    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    private void onPermissionResult(Boolean isGranted) {
        // A denied request leaves the screen as it is; only a grant loads contacts.
        if (isGranted) showContacts();
    }

    private void shareSelectedContacts(boolean futureEvents, boolean allEvents) {
        ArrayList<EventShare> orderedShares = new ArrayList<>();
        Creator creator = new Creator();
        // Every share carries the same creator, built once from the stored user id.
        creator.setId(component.getUser());
        // Shares follow the order of the strip. Each selected contact must have at least one
        // phone, because only phone 0 is read.
        for (int i = 0; i < selectedAdapter.getContacts().size(); i++) {
            ContactParticipant contact = selectedAdapter.getItem(i);
            EventShare share = new EventShare(ShareType.CONTACT.getValue());
            share.setCreator(creator);
            share.setFirstName(contact.getFirstName());
            share.setLastName(contact.getLastName());
            share.setMobilePhone(contact.getPhones().get(0));
            orderedShares.add(share);
        }

        PostParameterCreateEventShare postParametersCreateEventShare =
                PostParameterCreateEventShare.newBuilder().data(orderedShares)
                        .isUpdateFuture(futureEvents)
                        .isUpdateAll(allEvents)
                        .build();

        viewModel.shareEvent(postParametersCreateEventShare, eventId);
    }

    /**
     * The navigator shows the dialog. Confirming launches the READ_CONTACTS request, whose grant
     * shows contacts, and cancelling shows the empty state.
     */
    private void requestContactsAccess() {
        navigator.showContactPermissionDialog(getFragmentManagerSafe(),
                new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                    }

                    @Override
                    public void onCancel() {
                        showEmptyState();
                    }
                });
    }
}
