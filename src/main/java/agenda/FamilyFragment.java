/*
 * Runs a family events screen: a tab row with an "all" tab plus one tab per member, an avatar
 * strip, a name label and a child events fragment that the navigator shows or updates for the
 * chosen member. In onViewCreated it binds to FamilyViewModel's LiveData, registers on RxBus and
 * requests the user. The user observer takes the first family, sets the toolbar title and requests
 * members, and the members observer rebuilds the tabs and avatars. Selecting tab p>0 maps to
 * member p-1, reloads events for that member and saves its id through memberSelector. RxBus tags
 * trigger a user reload, a member refresh, event composing and search-button visibility.
 */
package agenda;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.main.MainActivity;

import app.di3.AppFlags;
import app.navigation2.EventNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.EventContainerBinding;
import app.util.AppPreferences;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class FamilyFragment extends ShowcaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Last selected tab position; onTabSelected compares it with the new position to get a
     * direction for the navigator, and onResume resets it to 0.
     */
    private int selectedTab = 0;
    /**
     * First family's name, kept so bindToolbar can apply it when the toolbar view is inflated
     * after the user has already loaded.
     */
    private String familyName;

    /**
     * Package-private so FamilyFragmentInjector can reach its neighbours; this one is created in
     * observeViewModel from viewModelFactory, so it is null before onViewCreated.
     */
    FamilyViewModel viewModel;
    private EventContainerBinding binding;
    EventNavigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the selected member id: null for the "all" tab, otherwise the member's id.
     */
    AppPreferences memberSelector;

    /**
     * Null until bindToolbar runs, which is why onUserLoaded and onFamiliesLoaded check titleView
     * before writing to it.
     */
    AppCompatTextView titleView;
    AppCompatImageView modeButton;

    private TabLayout.Tab createTab(String text) {
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText(text);
        return tab;
    }

    private void loadFamilies() {
        viewModel.loadUser();
    }

    /**
     * Looks up the title and mode views inside the toolbar layout that MainActivity supplies. The
     * cached name is applied only when it is non-empty, so the layout's own text stays until a
     * name is known.
     */
    private void bindToolbar(View inflateToolbarTitle) {
        titleView = (AppCompatTextView) inflateToolbarTitle.findViewById(R.id.tv_title);
        modeButton = (AppCompatImageView) inflateToolbarTitle.findViewById(R.id.iv_mode_agenda);
        modeButton.setImageResource(2131231246);
        if (!TextUtils.isEmpty(familyName)) {
            titleView.setText(familyName);
        }

        titleView.setOnClickListener(this::onTitleClick);
        modeButton.setOnClickListener(this::onModeClick);
    }

    private void resetAvatars() {
        if (binding.avatarsCollection != null) {
            binding.avatarsCollection.updateAvatars();
        }
    }

    private void onTitleClick(View view) {
        navigator.openFamilyOverview(getActivity());
    }

    private void onModeClick(View view) {
        if (getActivity() != null) {
            final MainActivity activity = (MainActivity) getActivity();
            activity.logoutAndRefresh();
        }
    }

    /**
     * Takes no action; it is only a target for loadingObserver, and no other code path in this
     * fragment handles the loading state.
     */
    private static void onLoadingChanged(Boolean isLoading) {

    }

    /**
     * Picks the user's first family; both id and name are null when the list is null or empty. The
     * title is set even to a null name, members are requested only for a non-empty id, and the
     * toolbar is re-inflated only while the fragment is visible.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            final String familyId = user.getFamilies() != null && user.getFamilies().size() > 0 ? user.getFamilies().get(0).getId() : null;
            String familyName = null;
            if (user.getFamilies() != null && user.getFamilies().size() > 0) {
                familyName = user.getFamilies().get(0).getName();
            }
            this.familyName = familyName;

            if (titleView != null) {
                titleView.setText(familyName);
            }
            if (!TextUtils.isEmpty(familyId)) {
                loadMembers(familyId);
            }

            if (isVisible()) {
                bindToolbar(inflateToolbarTitle());
            }
        }
    }

    private void resetAvatarsDelayed() {
        if (binding.avatarsCollection != null) {
            binding.avatarsCollection.updateAvatars();
        }
    }

    /**
     * Receives the Realm family query result. An empty or null list is ignored; otherwise the
     * first family's name becomes the title, its members fill the avatar strip, and the avatars
     * are refreshed 200 ms later on a Handler.
     */
    private void onFamiliesLoaded(List<Family> families) {
        if (families != null && families.size() > 0) {
            final Family family = families.get(0);
            this.familyName = family.getName();

            if (titleView != null) {
                titleView.setText(this.familyName);
            }
            binding.avatarsCollection.setMembers(family.getMembers());
            new Handler().postDelayed(() -> resetAvatarsDelayed(), 200);
        }
    }

    private void onAddClick(View view) {
        onCreateEventClick();
    }

    /**
     * Stores is_switch in the arguments; loadMembers reads it to choose between refreshing through
     * a new user fetch and fetching by the given family id.
     */
    public static FamilyFragment newInstance(final boolean isSwitch) {
        Bundle args = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        args.putBoolean("is_switch", isSwitch);
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<Boolean> loadingObserver() {
        return FamilyFragment::onLoadingChanged;
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    private Observer<List<Family>> familiesObserver() {
        return this::onFamiliesLoaded;
    }

    private Observer<List<MemberFamily>> membersObserver() {
        return this::onMembersLoaded;
    }

    /**
     * Tab 0, or a family of one member, opens search with empty id and name. Tab k from 1 to the
     * member count maps to member k-1: tab 2 with three members opens search for
     * getMembers().get(1). Any other position opens nothing.
     */
    private void onCreateEventClick() {
        int tabPosition = binding.tabLayout.getSelectedTabPosition();
        if (viewModel.getMembers().size() == 1 || tabPosition == 0) {
            navigator.openSearchEvents(getActivity(), "", "");
        } else if (tabPosition > 0 && tabPosition <= viewModel.getMembers().size()) {
            MemberFamily member = viewModel.getMembers().get(tabPosition - 1);
            final String memberId = member.getId();
            final String memberName = member.getFirstName();
            navigator.openSearchEvents(getActivity(), memberId, memberName);
        }

    }

    /**
     * Must run before loadFamilies or any RxBus handler, since it creates viewModel. Observers use
     * the view lifecycle owner and end with the view; the user goes through observeEvent on the
     * SingleLiveEvent rather than observe.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FamilyViewModel.class);
        viewModel.getMembersLive().observe(getViewLifecycleOwner(), membersObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getUserLive().observeEvent(getViewLifecycleOwner(), userObserver());
        viewModel.getFamiliesLive().observe(getViewLifecycleOwner(), familiesObserver());
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by MainActivity.
     */
    private View inflateToolbarTitle() {
        final MainActivity activity = (MainActivity) getActivity();
        return activity.showContainerView(R.layout.layout_toolbar_family_title);
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public boolean isTourEnabled() {
        return false;
    }

    /**
     * The member id comes from the avatar strip at position-1, and stays empty for tab 0 or when
     * no member is there. Integer.compare(selectedTab, position) gives 0 for the same tab, -1 when
     * moving to a higher position and 1 when moving lower: going from tab 0 to tab 2 gives -1. The
     * same tab with an existing events fragment is updated in place; otherwise a new one is shown
     * with that direction.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String memberId = "";
        if (tab.getPosition() != 0 && binding.avatarsCollection.getMember(tab.getPosition() - 1) != null) {
            memberId = binding.avatarsCollection.getMember(tab.getPosition() - 1).getId();
        }
        String finalMemberId = memberId;
        int position = Integer.compare(selectedTab, tab.getPosition());
        if (position == 0 && navigator.hasEventsFragment(getChildFragmentManager())) {
            navigator.updateEventsFragment(getChildFragmentManager(), finalMemberId);
        } else {
            navigator.showEventsFragment(getChildFragmentManager(), finalMemberId, position);
        }
        // Updated only after navigating, so the comparison above uses the previous tab.
        selectedTab = tab.getPosition();

        // Tab 0 shows the "all" label and clears the saved member. Other tabs animate that avatar,
        // fade the name in over 500 ms and save the member's id when the member exists.
        if (tab.getPosition() == 0) {
            binding.memberText.setText(R.string.all);
            binding.avatarsCollection.updateAvatars();
            memberSelector.saveSelectedMember(null);
        } else {
            binding.avatarsCollection.animateAvatar(tab.getPosition() - 1);
            binding.memberText.setAlpha(0);
            binding.memberText.animate().alpha(1).setDuration(500).start();
            final MemberFamily selectedMember = binding.avatarsCollection.getMember(tab.getPosition() - 1);
            if (selectedMember != null) {
                binding.memberText.setText(selectedMember.getDisplayName());
                memberSelector.saveSelectedMember(selectedMember.getId());
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * When the fragment was created with is_switch true, the familyId argument is not used and the
     * members come from a fresh user fetch instead.
     */
    public void loadMembers(String familyId) {
        if (getArguments() != null && getArguments().getBoolean("is_switch", false)) {
            viewModel.refreshMembers();
        } else {
            viewModel.fetchMembers(familyId);
        }
    }

    /**
     * removeAllTabs first, so repeated deliveries do not add duplicate tabs. One member hides the
     * tabs, shows that member's name and shows or updates events with an empty member id. Any
     * other count, including zero, adds "all" plus one tab per first name, so tab i+1 matches
     * member i: three members give four tabs.
     */
    public void onMembersLoaded(List<MemberFamily> members) {
        binding.tabLayout.removeAllTabs();
        if (members.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.memberText.setText(members.get(0).getDisplayName());

            binding.familyLayout.setPadding(0, (int) getResources().getDimension(R.dimen.margin_16), 0, (int) getResources().getDimension(R.dimen.margin_16));

            if (navigator.hasEventsFragment(getChildFragmentManager())) {
                navigator.updateEventsFragment(getChildFragmentManager(), "");
            } else {
                navigator.showEventsFragment(getChildFragmentManager(), "", 0);
            }
        } else {
            binding.familyLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_16));
            binding.tabLayout.addTab(createTab(getString(R.string.all)));
            for (int i = 0; i < members.size(); i++) {
                binding.tabLayout.addTab(createTab(members.get(i).getFirstName()));
            }
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        binding.avatarsCollection.setMembers(members);
        // The avatars are redrawn 200 ms after setMembers, through a fresh Handler.
        new Handler().postDelayed(() -> resetAvatars(), 200);
        binding.familyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Results without data are not passed on; the rest go through the navigator to the
            // child fragments.
            navigator.forwardActivityResult(getChildFragmentManager(), requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EventContainerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            RxBus.get().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a recreated view can register again;
        // onDestroy repeats the call for the case where this one did not run.
        try {
            RxBus.get().unregister(this);
        } catch (Exception ignored) {
            // already unregistered
        }
    }

    /**
     * The payload is ignored; the reload sets loading and passes the new user through
     * onUserReceived, which updates familyId.
     */
    @Subscribe(tags = {@Tag(value = "new_family")}, thread = EventThread.MAIN_THREAD)
    public void onNewFamily(ErrorDetails errorDetails) {
        viewModel.reloadUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(getActivity());
        // Removing the listener here and adding it back in onResume means tab changes are handled
        // only while the fragment is resumed.
        binding.tabLayout.removeOnTabSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset so the first selection after resuming is compared against tab 0.
        selectedTab = 0;
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeViewModel();
        RxBus.get().register(this);
        loadFamilies();

        // The events fragment is shown at once with an empty member id and direction 2, before any
        // member has loaded.
        navigator.showEventsFragment(getChildFragmentManager(), "", 2);

        binding.searchButton.setOnClickListener(this::onAddClick);
    }

    @Subscribe(tags = {@Tag(value = "refresh_members")}, thread = EventThread.MAIN_THREAD)
    public void refreshMembers(final ErrorDetails errorDetails) {
        viewModel.refreshMembers();
    }

    @Subscribe(tags = {@Tag(value = "go_to_create_event")}, thread = EventThread.MAIN_THREAD)
    public void goToCreateEvent(final ErrorDetails errorDetails) {
        // The id starts as AppFlags.DEFAULT_FILTER, is replaced by the user's id when a user is
        // present, and then by the selected member's id when a tab other than "all" is selected.
        String id = AppFlags.DEFAULT_FILTER;
        final User userValue = viewModel.getUserLive().getValue();
        if (userValue != null) {
            id = userValue.getId();
        }
        if (binding.tabLayout.getTabCount() > 0 && binding.tabLayout.getSelectedTabPosition() != 0) {
            id = binding.avatarsCollection.getMember(binding.tabLayout.getSelectedTabPosition() - 1).getId();
        }
        navigator.openEventCompose(getActivity(), this, id);
    }

    @Subscribe(tags = {@Tag(value = "search_state")}, thread = EventThread.MAIN_THREAD)
    public void showSearch(final ErrorDetails errorDetails) {
        // The payload's code is passed straight to setVisibility, so senders must put a View
        // visibility constant in it.
        binding.searchButton.setVisibility(errorDetails.code);
    }

    /**
     * Starting the tour re-inflates the toolbar and requests the user again.
     */
    @Override
    public void onTourStarted() {
        super.onTourStarted();
        bindToolbar(inflateToolbarTitle());
        loadFamilies();
    }

}
