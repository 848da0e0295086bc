/*
 * Shows the device contacts so people can be picked and invited, either to a group when an
 * InviteGroup argument is given, or to the app without one. On view creation it binds view-model
 * observers and adapters, then starts the permission flow: dialog, system request through
 * ContactPermissionHelper, then loading contacts or an empty state. Tapped contacts collect in a
 * horizontal strip, and the add menu item sends all their phones in one request whose result shows
 * a toast and navigates or closes. A delayed spotlight tour steps through up to four views,
 * rescheduling itself on a shared Handler that onPause cancels.
 */
package app.invite3;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.user.parameter.PostParametersInvite;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.ui.group.details.model.InviteGroup;

import app.tour.ShowcaseFragment;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import group.invite.GroupInviteNavigator;

import app.util.TooltipType;

import app.util.DisplayUtils;

import app.adapters.ContactAdapter2;
import app.adapters.SelectedContactAdapter;

import app.ui.binding.FragmentInviteMemberBinding;

import app.usecase.UserRequest;

import app.ui.sheet.MultiSelectorBottomSheet;

/**
 * Acts as the contact adapter's click listener, so taps on rows arrive in onContactSelected and
 * removals in onContactDeselected.
 */
public class InviteContactsFragment extends ShowcaseFragment implements
        ContactAdapter2.ContactClickListener {
    private FragmentInviteMemberBinding binding;
    SelectedContactAdapter selectedAdapter;
    ContactAdapter2 contactsAdapter;
    ContactInviteViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    GroupInviteNavigator navigator;
    /**
     * Adapter position of the most recently tapped contact; later selection steps reuse it to mark
     * that row, so it must be set before the pending participant is handled.
     */
    private int selectedIndex;
    /**
     * Set by showEmptyState; while true, clearing the search text hides the contact list again
     * instead of showing it.
     */
    private boolean showingEmpty;
    /**
     * Created on the first scheduleSpotlight call and kept so onPause can remove the queued
     * spotlight from the same queue.
     */
    private Handler handler;
    /**
     * Contact tapped before the view model answers; onEmailEntered consumes it, sets it back to
     * null, and ignores messages while it is null.
     */
    private ContactParticipant pendingParticipant;
    /**
     * Built once and reused, so later scheduleSpotlight calls repost the same runnable with the
     * flags captured on the first call.
     */
    private Runnable spotlightRunnable;
    /**
     * Read from the "invite_group" argument in onCreate; null when the no-argument newInstance was
     * used, which is why the click handlers and sendInvitation check it.
     */
    private InviteGroup group;

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Makes three checks in order. With a back-stack entry it returns false and does nothing else.
     * With a non-empty selection it clears the strip and returns true. Otherwise, for action 335,
     * it opens the group before returning false.
     */
    @Override
    public boolean isTourEnabled() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return false;
        }
        // clear the selection first if there is one
        if (selectedAdapter.getItemCount() > 0) {
            selectedAdapter.clear();
            binding.recyclerSelectedContacts.setVisibility(View.GONE);
            navigator.onSelectionHidden(getActivity());
            return true;
        }
        // opened with action 335: open the group on leaving
        if (getArguments().containsKey("action")
                && getArguments().getInt("action") == 335) {
            navigator.openGroup(getActivity(), group.getId());
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu so onOptionsItemSelected receives the home, search and add
        // items.
        setHasOptionsMenu(true);
        // May be null; the Parcelable is present only when a group-taking factory method was used.
        group = getArguments().getParcelable("invite_group");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentInviteMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    /** Without a group: inviting contacts to the app (the contest's invite step). */
    public static InviteContactsFragment newInstance() {
        InviteContactsFragment fragment = new InviteContactsFragment();
        // An empty Bundle is still set so that later getArguments().containsKey calls find
        // arguments and see no "action" key.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Group invite with no action argument, so a successful invite closes the activity after a
     * delay.
     */
    public static InviteContactsFragment newInstance(InviteGroup group) {
        Bundle args = new Bundle();
        InviteContactsFragment fragment = new InviteContactsFragment();
        args.putParcelable("invite_group", group);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The action number is stored under "action". Its presence marks the screen as opened from a
     * link for the tour. The value 335 makes both leaving and a successful invite open the group.
     */
    public static InviteContactsFragment newInstanceWithAction(InviteGroup group, int action) {
        Bundle args = new Bundle();
        InviteContactsFragment fragment = new InviteContactsFragment();
        args.putParcelable("invite_group", group);
        args.putInt("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Show invite dialog to select email or phone
     *
     * @param participant participant
     */
    public void showInviteDialog(ContactParticipant participant) {
        // Options are every phone followed by the email if it is non-empty; a contact with two
        // phones and an email gives three choices.
        ArrayList<String> params = new ArrayList<>();
        params.addAll(participant.getPhones());
        if (!TextUtils.isEmpty(participant.getEmail())) {
            params.add(participant.getEmail());
        }
        MultiSelectorBottomSheet bottomSheetDialog =
                MultiSelectorBottomSheet.Companion.newInstance(params, null);
        // The sheet's result is bound to the view lifecycle and handed to addPhoneParticipant,
        // where the chosen strings become the phones of a copied participant.
        bottomSheetDialog.getResult().observeEvent(getViewLifecycleOwner(),
                createPhoneListObserver(participant));
        bottomSheetDialog
                .show(getChildFragmentManager(), MultiSelectorBottomSheet.class.getSimpleName());
    }

    /**
     * Stores the tapped position and contact first, because onEmailEntered reads both later. With
     * READ_CONTACTS granted, it only asks the view model to invite by contact id. Otherwise the
     * row is marked at once and added to the strip. The navigator is notified only when the strip
     * first becomes visible.
     */
    @Override
    public void onContactSelected(int pos) {
        selectedIndex = pos;
        pendingParticipant = contactsAdapter.getContact(pos);
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            viewModel.inviteContact(pendingParticipant.getContactId());
        } else {
            contactsAdapter.selectContact(selectedIndex, pendingParticipant, true);
            selectedAdapter.addContact(pendingParticipant);
            // Started before the visibility change so that the strip's appearance is animated.
            TransitionManager.beginDelayedTransition(binding.layoutContactsList);
            if (binding.recyclerSelectedContacts.getVisibility() != View.VISIBLE) {
                binding.recyclerSelectedContacts.setVisibility(View.VISIBLE);
                navigator.onSelectionShown(getActivity());
            }
        }
    }

    /**
     * Removes the contact from the strip; once the strip is empty it is hidden and the navigator
     * told, mirroring the show step in onContactSelected.
     */
    @Override
    public void onContactDeselected(ContactParticipant participant) {
        TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        selectedAdapter.removeContact(participant);
        if (selectedAdapter.getItemCount() == 0) {
            binding.recyclerSelectedContacts.setVisibility(View.GONE);
            navigator.onSelectionHidden(getActivity());
        }
    }

    /**
     * Show contact permission dialog
     */
    private void showContactPermissionDialog() {
        // Confirming continues into checkContactsPermission; cancelling shows the no-permission
        // state without asking the system.
        navigator.showContactPermissionDialog(
                getFragmentManagerSafe(), new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        checkContactsPermission();
                    }

                    @Override
                    public void onCancel() {
                        showEmptyState();
                    }
                });
    }

    /**
     * Returns true for the three handled items so they are treated as consumed; anything else
     * returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            case R.id.action_search:
                // Search only hides the action bar here; filtering is done by the SearchView
                // listener set in onViewCreated.
                navigator.hideActionBar(getActivity());
                return true;
            case R.id.action_add:
                // Until the tour is completed, the invite is refused with a toast and the item is
                // still consumed.
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return true;
                }
                // The item's action view is replaced with a progress bar of height 60 before
                // sending; setRefreshing later invalidates the menu.
                ProgressBar imageView = new ProgressBar(getContext());
                item.setActionView(imageView);
                imageView.getLayoutParams().height = 60;
                sendInvitation();
                return true;
            default:
                return false;
        }
    }

    /**
     * Check contacts permission
     */
    private void checkContactsPermission() {
        // There are three outcomes. Granted loads contacts directly. Denied with no rationale
        // shows ContactPermissionDialog and returns, leaving the tour to onStepChanged. Denied
        // with a rationale re-requests through the helper with code 1. The first and last outcomes
        // fall through to schedule the tour.
        if (ContextCompat
                .checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            requestContactsPermission();
        } else {
            boolean showRationale =
                    ActivityCompat
                            .shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS);
            if (!showRationale) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                ContactPermissionDialog dialogFragment =
                        ContactPermissionDialog.newInstance();
                dialogFragment.show(fm, "ContactPermissionDialog");
                dialogFragment.getResult()
                        .observeEvent(getViewLifecycleOwner(), createStepObserver());
                return;
            } else {
                // Denied once: the explanation was just confirmed, so the permission is asked again.
                ContactPermissionHelper.requestContactsForInvite(this);
            }
        }
        // Only the presence of the "action" argument, not its value, turns on the tour's skip
        // check.
        boolean fromLink = getArguments().containsKey("action");
        scheduleSpotlight(fromLink);
    }

    public void requestContactsPermission() {
        // Asks the view model to add a contact with a new UserRequest; the helper and
        // checkContactsPermission call this once READ_CONTACTS is held.
        viewModel.addContact(new UserRequest());
    }

    public void showEmptyState() {
        // Replaces the contact list with the no-permissions frame and sets showingEmpty for the
        // search listener. It is reached from dialog cancels, denied requests and a non-positive
        // dialog step.
        binding.frameNoPermissions.setVisibility(View.VISIBLE);
        binding.recyclerContacts.setVisibility(View.GONE);
        showingEmpty = true;
    }

    /**
     * Get step layout target view
     *
     * @param step step
     * @return layout tooltip
     */
    private View getSpotlightTarget(int step) {
        // Maps tour steps 1 to 4 onto the search field, code row, send-PDF text and link text. Any
        // other step returns null, so showSpotlight shows nothing and the rescheduling chain ends.
        switch (step) {
            case 1:
                return binding.headerSearch.searchView;
            case 2:
                return binding.layoutCode;
            case 3:
                return binding.textSendPdf;
            case 4:
                return binding.textLinkName;
            default:
                return null;
        }
    }

    /**
     * Schedule spotlight
     *
     * @param supportSkip enable skip button
     */
    public void scheduleSpotlight(boolean supportSkip) {
        // Both flags read tour entry 3, the same number passed to showShowcaseRounded and
        // TooltipType.enumOf.
        boolean isEnableSkipTooltips = getTourState().isSkipEnabled(3);
        // Skips only when opened from a link, skipping is enabled, and tooltip 3 was already
        // shown; otherwise the runnable is queued 500 ms later.
        if (supportSkip
                && isEnableSkipTooltips
                && getTourState().isTooltipShown(3)) {
            return;
        }
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's looper, so the first call must
            // come from a looper thread such as the main thread.
            handler = new Handler();
        }
        if (spotlightRunnable == null) {
            spotlightRunnable = () -> showSpotlight(supportSkip, isEnableSkipTooltips);
        }
        handler.postDelayed(spotlightRunnable, 500);
    }

    /**
     * Show spotlight tour by step
     *
     * @param supportSkip enable skip button
     */
    private void showSpotlight(boolean supportSkip, boolean isEnableSkipTooltips) {
        int step = getTourState().getNextStep();
        View target = getSpotlightTarget(getTourState().getNextStep());
        // The top margin grows by one action-bar height per step: with a 56 px bar, step 1 gives
        // (1 + 2) × 56 = 168 px and step 4 gives 336 px.
        int marginTop =
                (step + 2) * DisplayUtils.getActionBarHeight(getContext());
        if (target != null) {
            // The skip button is offered only when both flags are true; when the showcase calls
            // back, showSkipTooltip decides whether to post the next step.
            showShowcaseRounded(3, step,
                    target, R.layout.layout_spotlight_top,
                    marginTop, supportSkip && isEnableSkipTooltips,
                    integer -> showSkipTooltip(supportSkip, integer));
        }
    }

    /**
     * Show tooltip by step
     *
     * @param isEnableSkipTooltips show skip tooltips
     * @param rootLayout           value passed back by the showcase
     */
    private void showSkipTooltip(boolean isEnableSkipTooltips, Integer rootLayout) {
        // The first parameter receives supportSkip from showSpotlight's callback. While the next
        // step is within the tour's step count, another spotlight is posted 300 ms later. On the
        // last step, with the flag set, tooltip 3 is recorded as shown so that scheduleSpotlight
        // can skip it next time.
        int step = getTourState().getNextStep();
        TooltipType type = TooltipType.enumOf(3);
        Timber.tag("supportSkip ").d("isEnableSkipTooltips %s", isEnableSkipTooltips);
        Timber.tag("step1 ").d("isEnableSkipTooltips %s", step);
        Timber.tag("count ").d("isEnableSkipTooltips %s", type.getStepsCount());
        // If the step count is 4, steps 1 through 4 each post another scheduleSpotlight, and at
        // step 5 the chain stops.
        if (step <= type.getStepsCount()) {
            new Handler().postDelayed(() -> showTooltipsDelayed(isEnableSkipTooltips), 300);
        }

        if (isEnableSkipTooltips && step == type.getStepsCount()) {
            getTourState().setTooltipShown(3);
        }
    }

    private void showTooltipsDelayed(boolean supportSkip) {
        // Only reschedules; scheduleSpotlight applies its skip check again before queuing.
        scheduleSpotlight(supportSkip);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard for the search view on every resume; onViewCreated expands that view
        // with setIconified(false).
        hideKeyboardFor(binding.headerSearch.searchView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes a queued spotlight while paused; the next scheduleSpotlight call posts it again.
        if (spotlightRunnable != null && handler != null) {
            handler.removeCallbacks(spotlightRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 come from ContactPermissionHelper, which turns the answer into a
        // load, a refresh or the empty state.
        ContactPermissionHelper.onRequestPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before the observers below. Each observer uses the view
        // lifecycle, so it is removed when the view is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(
                ContactInviteViewModel.class);
        viewModel.getContacts()
                .observe(getViewLifecycleOwner(), createContactsObserver());
        viewModel.getLoading()
                .observe(getViewLifecycleOwner(), createRefreshingObserver());
        viewModel.getInviteResult()
                .observeEvent(getViewLifecycleOwner(), createInviteResultObserver());
        viewModel.getSuccessMessage()
                .observeEvent(getViewLifecycleOwner(), createEmailObserver());
        viewModel.getErrorMessage()
                .observeEvent(getViewLifecycleOwner(), createMessageObserver());
        // The contacts adapter starts empty and is filled by showContacts; its sticky headers come
        // from a decoration built on the same adapter.
        contactsAdapter = new ContactAdapter2(new ArrayList<>(), this);
        binding.recyclerContacts.setAdapter(contactsAdapter);
        binding.headerSearch.searchView.setQueryHint(getString(R.string.search_or_enter_number));
        StickyRecyclerHeadersDecoration dividerItemDecoration = new StickyRecyclerHeadersDecoration(
                contactsAdapter);
        binding.recyclerContacts
                .addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        binding.recyclerSelectedContacts.setLayoutManager(layoutManager);
        binding.recyclerSelectedContacts.setAdapter(selectedAdapter);
        // The strip's adapter reports removals to removeParticipant.
        selectedAdapter = new SelectedContactAdapter(new ArrayList<>(),
                this::removeParticipant);
        binding.recyclerSelectedContacts.setAdapter(selectedAdapter);

        // The search field is expanded, and its focus is cleared in a posted task that runs after
        // the current setup finishes.
        binding.headerSearch.searchView.setIconified(false);
        binding.headerSearch.searchView.post(this::clearSearchFocus);
        binding.headerSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // On submit, an empty query resets the filter and expands the header. Any other query
            // filters, collapses the header and shows the list. Returning false leaves the
            // SearchView's default submit handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (TextUtils.isEmpty(query)) {
                    contactsAdapter.resetFilter();
                    if (!binding.frameInviteExpandable.isExpanded()) {
                        binding.frameInviteExpandable.expand(true);
                    }
                    if (showingEmpty) {
                        binding.recyclerContacts.setVisibility(View.GONE);
                    }
                } else if (query.length() >= 1) {
                    contactsAdapter.filterContacts(query);
                    if (binding.frameInviteExpandable.isExpanded()){
                        binding.frameInviteExpandable.collapse(true);
                    }
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contactsAdapter.filterContacts(newText);
                if (!TextUtils.isEmpty(newText)){
                    if (binding.frameInviteExpandable.isExpanded()){
                        binding.frameInviteExpandable.collapse(true);
                    }
                } else {
                    if (!binding.frameInviteExpandable.isExpanded()){
                        binding.frameInviteExpandable.expand(true);
                    }
                }
                if (TextUtils.isEmpty(newText)) {
                    if (showingEmpty) {
                        binding.recyclerContacts.setVisibility(View.GONE);
                    }
                } else {
                    binding.recyclerContacts.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        binding.swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        // The code label is filled only when a group is present.
        if (group != null) binding.textCodeValue.setText(getString(R.string.copy_group_code, group.getCode()));
        binding.recyclerContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = ((LinearLayoutManager) binding.recyclerContacts
                        .getLayoutManager()).findFirstVisibleItemPosition();
                if (dy < 0) {
                    if (position==1 && !binding.frameInviteExpandable.isExpanded()) {
                        binding.frameInviteExpandable.expand(true);
                    }

                } else if (position > 1){
                    if (binding.frameInviteExpandable.isExpanded()) {
                        binding.frameInviteExpandable.collapse(true);
                    }
                }
                Timber.tag("onScrolled ").d("onScrolled %s", dy);
            }
        });
        // The permission flow starts on every view creation, after the observers exist, so loaded
        // contacts reach showContacts.
        showContactPermissionDialog();
        binding.layoutCode.setOnClickListener(this::onCopyCodeClick);
        binding.textSendPdf.setOnClickListener(this::onShareLinkClick);
        binding.textLinkName.setOnClickListener(this::onCopyLinkClick);
        binding.textLinkName.setOnLongClickListener(this::onLinkLongClick);
        // The textGoToSetting view opens the app's settings through onQrClick.
        binding.textGoToSetting.setOnClickListener(this::onQrClick);
    }

    /**
     * Clear search focus
     */
    private void clearSearchFocus() {
        binding.headerSearch.searchView.clearFocus();
    }

    /**
     * Observe the permission dialog result
     *
     * @return observer
     */
    private Observer<Integer> createStepObserver() {
        return this::onStepChanged;
    }

    /**
     * Observe refreshing state
     *
     * @return observer
     */
    private Observer<Boolean> createRefreshingObserver() {
        return this::setRefreshing;
    }

    /**
     * Observe the phones picked for a participant
     *
     * @param participant participant
     * @return observer
     */
    private Observer<ArrayList<String>> createPhoneListObserver(ContactParticipant participant) {
        // Captures the participant so that the sheet's chosen strings are applied to that contact.
        return phones -> addPhoneParticipant(participant, phones);
    }

    /**
     * Observe the loaded email
     *
     * @return observer
     */
    private Observer<String> createEmailObserver() {
        // The view model's success message is treated as the email of the pending contact.
        return this::onEmailEntered;
    }

    /**
     * Observe message
     *
     * @return observer
     */
    private Observer<String> createMessageObserver() {
        return this::showMessage;
    }

    /**
     * Observe invite result
     *
     * @return observer
     */
    private Observer<ResponseInviteGroup> createInviteResultObserver() {
        return this::onInviteGroupResult;
    }

    /**
     * Observe contacts
     *
     * @return observer
     */
    private Observer<List<ContactParticipant>> createContactsObserver() {
        return this::showContacts;
    }

    /**
     * On contacts permission step changed
     *
     * @param step step
     */
    private void onStepChanged(Integer step) {
        // A positive step asks the system through the helper with code 1. Zero or negative shows
        // the empty state and still schedules the tour, because checkContactsPermission returned
        // early before doing so.
        if (step > 0) {
            ContactPermissionHelper.requestContactsForInvite(this);
        } else {
            showEmptyState();
            boolean fromLink = getArguments().containsKey("action");
            scheduleSpotlight(fromLink);
        }
    }

    /**
     * Set refreshing state
     *
     * @param isRefreshing state
     */
    private void setRefreshing(Boolean isRefreshing) {
        binding.swipeRefresh.setRefreshing(isRefreshing);
        // Also rebuilds the options menu whenever the loading flag changes.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Add single selected participant
     *
     * @param participant participant
     */
    private void addParticipantToList(ContactParticipant participant) {
        // Marks the row at selectedIndex, so it relies on selectedIndex still holding the tapped
        // position when this posted call runs.
        contactsAdapter.selectContact(selectedIndex, participant, true);
        selectedAdapter.addContact(participant);
    }

    /**
     * Add selected participant with list of phones
     *
     * @param participant participant
     * @param phones      phones
     */
    private void addPhoneParticipant(ContactParticipant participant, ArrayList<String> phones) {
        // A null or empty choice changes nothing.
        if (phones == null || phones.size() <= 0) {
            return;
        }
        try {
            // A new participant is built rather than editing the adapter's one. Every field is
            // copied except the phones, which are replaced by the chosen values; if one of two
            // phones is picked, the copy carries just that one.
            ContactParticipant selectedParticipant = new ContactParticipant();
            selectedParticipant.setContactId(participant.getContactId());
            selectedParticipant.setAvatarUri(participant.getAvatarUri());
            selectedParticipant.setAvatarUrl(participant.getAvatarUrl());
            selectedParticipant.setContactType(participant.getContactType());
            selectedParticipant.setEmail(participant.getEmail());
            selectedParticipant.setFirstName(participant.getFirstName());
            selectedParticipant.setLastName(participant.getLastName());
            selectedParticipant.setPhones(phones);

            // Adding to the lists is posted to the main looper, so it runs after the transition
            // starts and the strip is shown below.
            new Handler(Looper.getMainLooper())
                    .post(() -> addParticipantToList(selectedParticipant));

            TransitionManager.beginDelayedTransition(binding.layoutContactsList);

            if (binding.recyclerSelectedContacts.getVisibility() != View.VISIBLE) {
                binding.recyclerSelectedContacts.setVisibility(View.VISIBLE);
                navigator.onSelectionShown(getActivity());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Apply the loaded email to the pending participant
     *
     * @param text text
     */
    private void onEmailEntered(String text) {
        if (pendingParticipant == null) {
            return;
        }
        // The message text always overwrites the pending email before the choice is made.
        pendingParticipant.setEmail(text);
        // more than one phone or an email: let the user pick
        if (pendingParticipant.getPhones().size() > 1
                || !TextUtils.isEmpty(pendingParticipant.getEmail())) {
            showInviteDialog(pendingParticipant);
        } else {
            contactsAdapter.selectContact(selectedIndex, pendingParticipant, true);
            selectedAdapter.addContact(pendingParticipant);
            TransitionManager.beginDelayedTransition(binding.layoutContactsList);
            if (binding.recyclerSelectedContacts.getVisibility() != View.VISIBLE) {
                binding.recyclerSelectedContacts.setVisibility(View.VISIBLE);
                navigator.onSelectionShown(getActivity());
            }
        }
        // Clearing it means each tap is handled once; further messages are ignored until another
        // contact is tapped.
        pendingParticipant = null;
    }

    /**
     * Show text message as toast
     *
     * @param message message
     */
    private void showMessage(String message) {
        showToast(message);
    }

    /**
     * Show contact list
     *
     * @param contacts list of contacts
     */
    private void showContacts(List<ContactParticipant> contacts) {
        // The list is always made visible, but the no-permissions frame is hidden only when the
        // adapter reports items after setContacts.
        binding.recyclerContacts.setVisibility(View.VISIBLE);
        contactsAdapter.setContacts(contacts);
        if (contactsAdapter.getItemCount() > 0) {
            binding.frameNoPermissions.setVisibility(View.GONE);
        }
    }

    /**
     * Update empty state
     */
    private void updateEmptyState() {
        // Hides the strip and notifies the navigator once no selected contacts remain.
        TransitionManager.beginDelayedTransition(binding.layoutContactsList);
        if (selectedAdapter.getItemCount() == 0) {
            binding.recyclerSelectedContacts.setVisibility(View.GONE);
            navigator.onSelectionHidden(getActivity());
        }
    }

    /**
     * Remove participant from list
     *
     * @param participant participant
     */
    private void removeParticipant(ContactParticipant participant) {
        // Unmarks the row in the contact list, then checks the strip 200 ms later through
        // updateEmptyState.
        contactsAdapter.deselectContact(participant, true);
        new Handler().postDelayed(this::updateEmptyState, 200);
    }

    /**
     * On swipe refresh
     */
    private void onSwipeRefresh() {
        // Shows the same permission dialog as the first load, but confirming goes to
        // requestContactsForRefresh (code 2), so a granted permission reloads the list instead of
        // sending a UserRequest.
        navigator.showContactPermissionDialog(
                getFragmentManagerSafe(), new ContactPermissionDialog.ContactPermissionListener() {
                    @Override
                    public void onConfirm() {
                        ContactPermissionHelper.requestContactsForRefresh(InviteContactsFragment.this);
                    }

                    @Override
                    public void onCancel() {
                        showEmptyState();
                    }
                });
    }

    public void refreshContacts() {
        // Reloads contacts through the view model; the helper calls this for code 2, or directly
        // when the permission is already held.
        viewModel.loadContacts();
    }

    /**
     * Callback when groups invite result loaded
     *
     * @param responseInviteGroup contact invite result
     */
    private void onInviteGroupResult(ResponseInviteGroup responseInviteGroup) {
        // The status is always shown. With an "action" argument, only 335 navigates, and
        // finishInvite is not called. Without one, the invite finishes after 300 ms.
        // An app invite's answer (RecommendAppActivity) has no status text: a toast needs one.
        navigator.showToastText(getContext(), responseInviteGroup.getStatus() != null ? responseInviteGroup.getStatus() : getString(R.string.invitation_sent));
        if (getArguments().containsKey("action")) {
            int action = getArguments().getInt("action");
            if (action == 335) {
                navigator.openGroup(getActivity(), group.getId());
            }
        } else {
            new Handler().postDelayed(this::onInviteSuccess, 300);
        }
    }

    /**
     * On copy code clicked
     *
     * @param view view
     */
    private void onCopyCodeClick(View view) {
        // Each group action returns early without a group, since the fragment can also be opened
        // for app invites.
        if (group == null) return;
        navigator.copyToClipboard(getActivity(), group.getCode());
    }

    /**
     * On share link clicked
     *
     * @param view view
     */
    private void onShareLinkClick(View view) {
        if (group == null) return;
        navigator.showSendPdf(getActivity()
                .getSupportFragmentManager(), getActivity(), group.getId());
        tracker.logEvent("group_invite_link_copied");
    }

    /**
     * On copy link clicked
     *
     * @param view view
     */
    private void onCopyLinkClick(View view) {
        if (group == null) return;
        tracker.logEvent("group_invite_link_copied");
        navigator.shareInviteLink(getActivity(), group.getId(), group.getCode(), false);
    }

    /**
     * Consume long clicks on the link
     *
     * @param view view
     */
    private boolean onLinkLongClick(View view) {
        // Returning true marks the long press as consumed, so the view's own long-click handling
        // does not run.
        return true;
    }

    /**
     * On settings link clicked
     *
     * @param view view
     */
    private void onQrClick(View view) {
        navigator.openAppSettings(getActivity());
    }

    /**
     * Invite contacts
     */
    private void sendInvitation() {
        // The phones of every selected contact are flattened into one list: two contacts with two
        // and one phones give three invitees, and an empty strip gives an empty list.
        ArrayList<String> invitees = new ArrayList<>();
        for (int i = 0; i < selectedAdapter.getContacts().size(); i++) {
            invitees.addAll(selectedAdapter.getContacts().get(i).getPhones());
        }
        if (group == null) {
            // Opened without a group (RecommendAppActivity): the contacts are invited to the app.
            viewModel.inviteToApp(PostParametersInvite.newBuilder().phoneNumbers(invitees).build());
            return;
        }
        // Group invites carry the group id together with the same phone list.
        PostParametersGroupInvite postParameters = new PostParametersGroupInvite.Builder()
                .id(group.getId())
                .invitees(invitees)
                .build();
        viewModel.inviteToGroup(postParameters);
    }

    /**
     * On invite group success
     */
    private void onInviteSuccess() {
        // Closes the hosting activity through the navigator; reached 300 ms after a result when no
        // action argument was given.
        navigator.closeActivity(getActivity());
    }
}
