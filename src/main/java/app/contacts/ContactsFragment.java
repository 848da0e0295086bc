/*
 * Shows Evveria and phone contacts in a searchable list with sticky headers, and turns a tap on a
 * contact into one of two actions. With a user_id argument it associates the chosen number with
 * that family member; without one it opens member details. onViewCreated builds the view model
 * from the injected factory, subscribes to its contacts, loading, error and family-result streams,
 * wires search and pull-to-refresh, and then checks READ_CONTACTS. The permission dialog,
 * ContactPermissions and the view model drive showContacts, showEmptyState and syncPhoneBook.
 * permissionDenied records which of those two states is on screen, so an empty search can hide the
 * list again.
 */
package app.contacts;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.ContactType;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;

import app.adapters.ContactAdapter2;
import app.family.FamilyNavigator;
import app.invite3.ContactPermissionDialog;
import app.tour.ShowcaseFragment;
import app.ui.binding.ContactListBinding;
import app.ui.sheet.OptionSelectorSheet;
import app.usecase.UserRequest;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a list of all {@link ContactParticipant Contacts}
 */
public class ContactsFragment extends ShowcaseFragment implements ContactAdapter2.ContactClickListener {

    /**
     * Receives the permission dialog's result. A positive count goes on to the permission request,
     * and zero or a negative count shows the empty state. The value is unboxed, so it must not be
     * null.
     */
    private void handleCount(Integer count) {
        if (count > 0) {
            ContactPermissions.requestReadContacts(this);
        } else {
            showEmptyState();
        }
    }

    private void onLoadingChanged(boolean loading) {
        binding.contactsRefresh.setRefreshing(loading);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Applies the index picked in the phone chooser. It does nothing while the adapter is dimmed,
     * which is the span between associatePhone and either its result or an error message.
     */
    private void onPhoneSelected(ContactParticipant contactParticipant, Integer position) {

        if (adapter.isDimmed()) {
            return;
        }

        // With 3 phones, indexes 0 to 2 proceed, while 3 or -1 are dropped.
        if (position != null
                && position < contactParticipant.getPhones().size()
                && position != -1) {

            String phoneNumber = contactParticipant.getPhones().get(position);
            // Only newInstanceForFamily stores user_id, so this branch links the number to that
            // member instead of navigating.
            if(getArguments() != null && getArguments().containsKey("user_id")) {
                associatePhone(phoneNumber);
            } else {
                // The details screen receives a new participant built from this one, with the
                // chosen number added.
                contactParticipant = new ContactParticipant(contactParticipant);
                contactParticipant.addPhone(phoneNumber);
                // A first name that only repeats the chosen number is blanked to an empty string
                // before the details screen is opened.
                if(contactParticipant.getFirstName().equals(phoneNumber)) {
                    contactParticipant.setFirstName("");
                }

                // EVVERIA contacts open member details. Every other contact type opens family
                // member details.
                if (contactParticipant.getContactType() == ContactType.EVVERIA) {
                    navigator.showMemberDetailsWithParticipant(this.getActivity(), this.getFragmentManager(), contactParticipant);
                } else {
                    navigator.showFamilyMemberDetails(this.getActivity(), this.getFragmentManager(), contactParticipant);
                }
            }
        }
    }

    /**
     * Runs after a successful association. event_tag falls back to an empty string when it is
     * absent or was stored as null.
     */
    private void onFamilySelected(MemberFamily memberFamily) {
        showAssociateDialog(memberFamily, getArguments().getString("event_tag", ""));
    }

    /**
     * The view model posts API error messages here, so the list is re-enabled before the message
     * is toasted.
     */
    private void onPhoneSubmitted(String phone) {
        adapter.setDimmed(false);
        showToast(phone);
    }

    /**
     * The list is made visible even when it is empty, but the no-permission frame is hidden only
     * when the adapter holds at least one item.
     */
    private void onContactsLoaded(List<ContactParticipant> contactParticipants) {

        binding.recyclerContacts.setVisibility(View.VISIBLE);
        adapter.setContacts(contactParticipants);
        if (adapter.getItemCount() > 0) {
            binding.frameNoPermissions.setVisibility(View.GONE);
        }
    }

    private void clearSearchFocus() {
        binding.headerSearch.searchView.clearFocus();
    }

    /**
     * Clears the denied flag and opens the app's system settings, where READ_CONTACTS can be
     * granted by hand.
     */
    private void onAddContactClicked(View view) {
        permissionDenied = false;
        navigator.openAppSettings(requireActivity());
    }

    /**
     * Publishes an ErrorDetails with code 3 and the associated phone under the caller's event tag,
     * then closes the host activity.
     */
    private void onAssociateConfirmed(final String eventTag, final MemberFamily memberFamily, final DialogInterface dialogInterface, final int index) {
        RxBus.get()
                .post(eventTag, new ErrorDetails(3, memberFamily.getAssociatedPhone()));

        navigator.closeActivity(getActivity());
    }

    /**
     * Dims the adapter so that further taps are ignored until a result or an error arrives. Ids
     * missing from the arguments are sent as null.
     */
    private void associatePhone(String phone) {
        adapter.setDimmed(true);
        AssociatePhoneParameter associatePhoneParameter = new AssociatePhoneParameter.Builder()
                .idFamily(getArguments().getString("id_family", null))
                .id(getArguments().getString("user_id", null))
                .associatedPhone(phone)
                .build();

        viewModel.associatePhone(associatePhoneParameter);
    }

    /**
     * The arguments bundle is empty, so getArguments() is non-null but has no user_id, and taps
     * open details.
     */
    public static ContactsFragment newInstance() {
        Bundle bundle = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If eventTag is null, getString("event_tag", "") later returns the empty default.
     */
    public static ContactsFragment newInstanceForFamily(@NonNull String familyId, @NonNull String userId, @Nullable String eventTag) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("id_family", familyId);
        bundle.putString("event_tag", eventTag);
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Observer<Integer> countObserver() {
        return ( count) -> handleCount(count);
    }

    private Observer<Boolean> refreshingObserver() {
        return ( loading) -> onLoadingChanged(loading);
    }

    /**
     * Captures the participant so that the index chosen in the sheet is applied to that contact.
     */
    private Observer<Integer> phonesObserver(final ContactParticipant contactParticipant) {
        return ( position) -> onPhoneSelected(contactParticipant, position);
    }

    private Observer<MemberFamily> familyObserver() {
        return ( memberFamily) -> onFamilySelected(memberFamily);
    }

    private Observer<String> phoneObserver() {
        return ( phone) -> onPhoneSubmitted(phone);
    }

    private Observer<List<ContactParticipant>> contactsObserver() {
        return ( contactParticipants) -> onContactsLoaded(contactParticipants);
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way on to onAssociateConfirmed.
     */
    private void showAssociateDialog(final MemberFamily memberFamily, final String eventTag) {

        adapter.setDimmed(false);
        new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle(R.string.invitation_sent)
                .setMessage(R.string.associate_sent)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onAssociateConfirmed(eventTag, memberFamily, dialogInterface, i))
                .show();
    }

    /**
     * Pull-to-refresh handler. Confirming leads to a sync, preceded by a permission request with
     * code 7 if the permission is not yet held; cancelling shows the empty state.
     */
    private void showPermissionRationale() {

        navigator.showContactPermissionDialog(getFragmentManagerSafe(),
                new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        ContactPermissions.requestReadContactsForSync(ContactsFragment.this);
                    }

                    @Override
                    public void onCancel() {
                        showEmptyState();
                    }
                });
    }

    private void checkContactsPermission() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            // No permission so check should we show an explanation
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {

                // No permission and we should explain why
                showEmptyState();
            } else {

                // ask through the permission dialog before requesting access
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                ContactPermissionDialog contactPermissionDialog = ContactPermissionDialog.newInstance();
                contactPermissionDialog.show(fragmentManager, "ContactPermissionDialog");

                // The dialog's result count is routed through handleCount, which requests the
                // permission only when the count is positive.
                contactPermissionDialog.getResult().observeEvent(getViewLifecycleOwner(), countObserver());
            }
        } else {

            // Permission is granted so go ahead and show contacts list
            showContacts();
        }
    }

    /**
     * Ignored while dimmed. With one number the action runs at once, and with several the chooser
     * is shown first.
     */
    @Override
    public void onContactSelected(int position) {

        if (adapter.isDimmed()) {
            return;
        }

        selectedParticipant = adapter.getContact(position);

        selectedParticipant.normalizeName(selectedParticipant.getFirstName(), selectedParticipant.getLastName());

        // Each contact needs at least one phone, since the first number is read before the count
        // is checked.
        String phone = selectedParticipant.getPhones().get(0);
        if (selectedParticipant.getPhones().size() > 1) {

            showPhoneChooser(selectedParticipant);
        } else {

            // Same split as onPhoneSelected, except that the selected participant itself is
            // changed and passed on.
            if(getArguments() != null && getArguments().containsKey("user_id")) {
                associatePhone(phone);
            } else {
                if(selectedParticipant.getFirstName().equals(phone)) {
                    selectedParticipant.setFirstName("");
                }

                if (selectedParticipant.getContactType() == ContactType.EVVERIA) {
                    navigator.showMemberDetailsWithParticipant(this.getActivity(), this.getFragmentManager(), selectedParticipant);
                } else {
                    navigator.showFamilyMemberDetails(this.getActivity(), this.getFragmentManager(), selectedParticipant);
                }

            }
        }
    }

    @Override
    public void onContactDeselected(ContactParticipant contactParticipant) {
    }

    @Override
    public int getTitleRes() {
        return R.string.contacts;
    }

    /**
     * Lists the contact's numbers in a bottom sheet, whose selected index comes back through
     * phonesObserver to onPhoneSelected.
     */
    public void showPhoneChooser(ContactParticipant contactParticipant) {
        OptionSelectorSheet showDrivers = OptionSelectorSheet.Factory
                .create(contactParticipant.getPhones(), null);
        showDrivers.getSelectedIndex().observeEvent(this.getViewLifecycleOwner(), phonesObserver(contactParticipant));
        showDrivers.show(this.getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    /**
     * Reached once the permission is held. It starts a load, hides the no-permission frame, and
     * clears the flag so that an empty search keeps the list visible.
     */
    public void showContacts() {
        binding.recyclerContacts.setVisibility(View.VISIBLE);
        viewModel.loadContacts(new UserRequest());
        binding.frameNoPermissions.setVisibility(View.GONE);
        permissionDenied = false;
    }

    /**
     * Also stops the refresh spinner, since a cancelled pull-to-refresh leads here.
     */
    public void showEmptyState() {
        binding.frameNoPermissions.setVisibility(View.VISIBLE);
        binding.recyclerContacts.setVisibility(View.GONE);
        permissionDenied = true;
        binding.contactsRefresh.setRefreshing(false);
    }

    public void syncPhoneBook(){
        viewModel.syncPhoneBook();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ContactsFragment() {

    }

    private ContactListBinding binding;
    ContactAdapter2 adapter;
    private ContactParticipant selectedParticipant;
    /**
     * True while the empty state is shown; the search listener reads it to hide the list again for
     * an empty query.
     */
    private boolean permissionDenied;

    /**
     * navigator and viewModelFactory are package-private so that ContactsInjector can set them
     * before onViewCreated runs.
     */
    FamilyNavigator navigator;

    ViewModelProvider.Factory viewModelFactory;
    ContactsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContactListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ContactPermissions maps code 6 to showContacts and code 7 to syncPhoneBook.
        ContactPermissions.onPermissionsResult(ContactsFragment.this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        hideKeyboardFor(binding.headerSearch.searchView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewModelFactory must already be injected, or the provider cannot build the view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContactsViewModel.class);
        viewModel.getContacts().observe(getViewLifecycleOwner(), contactsObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), refreshingObserver());
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), phoneObserver());
        viewModel.getFamilyResult().observeEvent(getViewLifecycleOwner(), familyObserver());

        // LiveData observers registered above deliver only once the view lifecycle is started, so
        // the adapter exists before onContactsLoaded uses it.
        adapter = new ContactAdapter2(new ArrayList<>(), this);
        binding.recyclerContacts.setAdapter(adapter);
        binding.headerSearch.searchView.setQueryHint(getString(R.string.search_or_enter_number));
        binding.recyclerContacts.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));

        // The search field is expanded, and its focus is cleared in a posted call after layout so
        // that it does not stay focused.
        binding.headerSearch.searchView.setIconified(false);
        binding.headerSearch.searchView.post(this::clearSearchFocus);
        binding.headerSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query resets the filter and hides the list again while the permission
                // is denied. Any other query filters the list and shows it.
                if (TextUtils.isEmpty(query)) {

                    adapter.resetFilter();

                    if (permissionDenied) {
                        binding.recyclerContacts.setVisibility(View.GONE);
                    }
                } else if (query.length() >= 1) {

                    adapter.filterContacts(query);
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }

                // Returning false leaves the SearchView's own handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filters on every change, including a change to empty text.
                adapter.filterContacts(newText);

                if (TextUtils.isEmpty(newText)) {

                    if (permissionDenied) {
                        binding.recyclerContacts.setVisibility(View.GONE);
                    }
                } else {
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        binding.contactsRefresh.setOnRefreshListener(this::showPermissionRationale);
        binding.textGoToSetting.setOnClickListener(this::onAddContactClicked);

        // Runs last, because showContacts needs the view model and binding that are set up above.
        checkContactsPermission();

    }
}
