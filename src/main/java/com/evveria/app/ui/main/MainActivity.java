/*
 * Runs the main tabbed screen: a bottom navigation bar whose items agenda, groups, news and
 * profile map to indices 0 to 3. onCreate registers the fragment for each index with the
 * navigator. ViewModel LiveData drives three things: the forced-update check, the visibility of
 * the scan button and profile item, and the document banner. RxBus events on the tags redirect_to,
 * document_parsed, start_new_group_tutorial and news_unred switch tabs, reload the banner, start
 * the groups tooltip and set the news badge. The injected navigator, factory and preferences are
 * all used in onCreate, and the RxBus registration made there is released in onDestroy.
 */
package com.evveria.app.ui.main;

import app.ui.MessageDialogFragment;

import profile.PreferencesFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.document.ShareWithGroupsDialog;
import app.tour.ShowcaseFragment;
import app.ui.binding.ActivityBaseToolbarTabsBinding;
import app.ui.sheet.ScanOptionsSheet;
import app.news2.NewsFragment;
import app.usecase.UserRequest;
import app.util.AppPreferences;
import app.util.DisplayUtils;
import app.util.ShortcutHelper;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.news.model.TypeNews;
import com.evveria.app.data.user.model.User;

import errors.ErrorDetails;

import kotlin.Unit;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;

import app.group.list.GroupsFragment;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    private MainViewModel viewModel;
    /**
     * Tab index to select at startup; it is read from the saved-state key "page_number" when
     * present and otherwise stays 0, the agenda.
     */
    private int pageNumber = 0;
    MainNavigator navigator;
    /**
     * Builds MainViewModel in onCreate, so it must be injected before then.
     */
    ViewModelProvider.Factory factory;
    AppPreferences preferences;
    ShortcutHelper shortcutHelper;

    private ActivityBaseToolbarTabsBinding binding;

    /**
     * Completion is observed through getShareCompleted, which ends in onEventsShared showing a
     * snackbar.
     */
    private void shareEventsWithGroups(ArrayList<Group> groups, Boolean option, String[] events) {
        viewModel.shareGroupsToEvents(groups, option, false, events);
    }

    private void showShareEventsDialog(String[] strings) {
        // With more than one event id, for example two, the sheet is titled with share_events;
        // with one id the default instance is used.
        ShareWithGroupsDialog sheet = strings.length > 1 ? ShareWithGroupsDialog.Companion.newInstance(getString(R.string.share_events)) : ShareWithGroupsDialog.Companion.newInstance();
        // Confirming prepares the shares on the sheet's own view model and then shares the event
        // ids; the create-item action opens group creation.
        sheet.setOnConfirm((groups, documentParsers) ->
                onShareSheetConfirmed(sheet, strings, groups, documentParsers));
        sheet.setCreateItemAction(() -> {
            return onShareSheetDismissed(sheet);
        });
        sheet.show(getSupportFragmentManager(), ShareWithGroupsDialog.class.getCanonicalName());
    }

    /**
     * Shows tab 0 after posting hide_news.
     */
    private void showAgendaTab() {
        RxBus.get().post("hide_news", new ErrorDetails(0));
        navigator.refreshMainAfterChange(this);
        navigator.showTab(this, getSupportFragmentManager(), 0);
        // onNavigationItemSelected collapses the banner before dispatching, so it is re-expanded
        // here, but only when updateDocumentBanner has enabled it and made its text visible.
        if (binding.idBannerExpandable.isEnabled() && binding.bannerDocumentEvents.bannerText.getVisibility() == View.VISIBLE)
            binding.idBannerExpandable.setExpanded(true, false);
    }

    /**
     * Shows the messages item badge with the count when it is positive, for example 3 shows "3";
     * zero or a negative count hides it.
     */
    private void updateNotificationBadge(int news) {
        BadgeDrawable badge = binding.bottomNavigationView.getOrCreateBadge(R.id.item_messages);
        if (news > 0) {
            badge.setVisible(true);
            badge.setNumber(news);
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBadge));
        } else {
            badge.setVisible(false);
        }

    }

    /**
     * Turns the scan button 45 degrees while the sheet is open; the ON_DISMISS choice turns it
     * back to 0.
     */
    private void openMagicButtonSheet() {
        binding.buttonScanning.animate().rotation(45f).start();
        ScanOptionsSheet scanSheet = ScanOptionsSheet.Companion.newInstance();

        scanSheet.setResultListener(this::onMagicButtonAction);
        scanSheet.show(getSupportFragmentManager(), ScanOptionsSheet.class.getSimpleName());
    }

    /**
     * Prompts the user to share events that were just saved; the primary button dismisses the
     * prompt and opens the share sheet with the same ids.
     */
    private void showEventsSharedSheet(String[] eventList) {
        MessageDialogFragment eventDialog = MessageDialogFragment.Companion
                .newInstance(getString(R.string.events_are_saved_to_agendas),
                        getString(R.string.share_them_now),
                        getString(R.string.share_events));
        eventDialog.setOnPrimaryClick(() -> {
            return onEventsSharedSheetConfirmed(eventDialog, eventList);
        });
        eventDialog.show(getSupportFragmentManager(), MessageDialogFragment.class.getCanonicalName());
    }

    private void showGroupTab() {
        RxBus.get().post("hide_news", new ErrorDetails(0));
        navigator.refreshMainAfterChange(this);
        navigator.showTab(this, getSupportFragmentManager(), 1);
        // The group tutorial tooltip points at the groups item, so it is dismissed once that tab
        // opens.
        dismissTooltip();
    }

    /**
     * Hides the toolbar container (-1 is the no-container value), titles the action bar, shows tab
     * 2 and then posts open_news.
     */
    private void showNewsTab() {
        showContainerView(-1);
        navigator.updateActionBar(this, R.string.news, true);
        navigator.showTab(this, getSupportFragmentManager(), 2);
        navigator.refreshMainAfterChange(this);
        RxBus.get().post("open_news", new ErrorDetails(0));
    }

    /**
     * Clears the toolbar container and posts hide_news before showing tab 3.
     */
    private void showProfileTab() {
        showContainerView(-1);
        navigator.updateActionBar(this, R.string.news, true);
        RxBus.get().post("hide_news", new ErrorDetails(0));

        navigator.showTab(this, getSupportFragmentManager(), 3);
    }

    /**
     * Selecting an item runs onNavigationItemSelected, because onCreate registers the listener
     * before calling this.
     */
    private void selectTab(int page) {
        // Indices below 0 or above 4 are ignored; 4 passes this check but matches no case, so
        // nothing happens.
        if (page < 0 || page >= 5) return;
        BottomNavigationView nv = binding.bottomNavigationView;
        switch (page) {
            case 0:
                nv = binding.bottomNavigationView;
                nv.setSelectedItemId(R.id.item_agenda);
                break;
            case 1:
                nv = binding.bottomNavigationView;
                nv.setSelectedItemId(R.id.item_group);
                break;
            case 2:
                nv = binding.bottomNavigationView;
                nv.setSelectedItemId(R.id.item_messages);
                break;
            case 3:
                nv = binding.bottomNavigationView;
                nv.setSelectedItemId(R.id.item_profile);
                break;
            default:
                break;
        }
    }


    /**
     * The token arrives asynchronously and is handled in onFcmTokenReceived.
     */
    private void registerFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onFcmTokenReceived);
    }

    /**
     * Inverse of selectTab: maps the selected item back to 0 to 3, or returns -1 when no known
     * item is selected.
     */
    private int currentTabIndex() {
        int page = -1;
        int selectedId = binding.bottomNavigationView.getSelectedItemId();
        if (selectedId == R.id.item_agenda) {
            page = 0;
        } else if (selectedId == R.id.item_group) {
            page = 1;
        } else if (selectedId == R.id.item_messages) {
            page = 2;
        } else if (selectedId == R.id.item_profile) {
            page = 3;
        }
        return page;
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Only the first match in this chain acts: event id, then group id (with its optional invite
     * code), then family, then the groups, news and profile tab extras. An intent carrying both
     * event_id and group_id therefore opens only the event. The events_ids sheet is checked
     * separately, so an intent with news and events_ids both selects the news tab and shows the
     * sheet.
     */
    private void handleIntentExtras(Intent intent) {
        String groupId = intent.hasExtra("group_id") ? intent.getStringExtra("group_id") : null;
        String eventId = intent.hasExtra("event_id") ? intent.getStringExtra("event_id") : null;
        String code = intent.hasExtra("code_group") ? intent.getStringExtra("code_group") : null;
        String familyId = intent.hasExtra("id_family") ? intent.getStringExtra("id_family") : null;
        // True only when the extra is present and set to true.
        boolean deeplink = intent.hasExtra("is_deeplink") && intent.getBooleanExtra("is_deeplink", false);
        if (!TextUtils.isEmpty(eventId))
            navigator.openEventCompose(this, eventId, deeplink);
        else if (!TextUtils.isEmpty(groupId))
            navigator.openGroup(this, groupId, code);
        else if (!TextUtils.isEmpty(familyId))
            navigator.openFamily(this);
        else if (intent.hasExtra("group_after_create") | (intent.hasExtra("groups")))
            selectTab(1);
        else if (intent.hasExtra("news"))
            selectTab(2);
        else if (intent.hasExtra("profile"))
            selectTab(3);
        if (intent.hasExtra("events_ids")) {
            showEventsSharedSheet(intent.getStringArrayExtra("events_ids"));
        }
    }

    /**
     * On failure nothing is stored or sent; the method only logs.
     */
    private void onFcmTokenReceived(Task task) {
        if (!task.isSuccessful()) {
            Log.w(tag, "Fetching FCM registration token failed",
                    task.getException());
            return;
        }
        // Get new FCM registration token
        String token = (String) task.getResult();
        Log.d(tag, "Fetching FCM registration token");
        // The view model receives only the device id, not the token, which is stored in
        // preferences just before.
        preferences.saveFirebaseToken(token);
        viewModel.sendFirebaseToken(getAndroidId());
    }

    private void onEventsShared(Void aVoid) {
        navigator.showSnackbar(this, getString(R.string.events_are_shared));
    }

    /**
     * A null user is ignored; a user flagged as requiring an update is sent to the splash screen.
     */
    private void onUserLoaded(User user) {
        if (user != null && user.isRequiredUpdate()) {
            navigator.navigateToSplash(this);
        }
    }

    /**
     * The list argument is not read. The scan button and the fourth menu item (index 3) follow
     * hasDocScannerFeature.
     */
    private void onUnreadCountChanged(ArrayList<String> newsCount) {
        if (viewModel.hasDocScannerFeature()) {
            if (binding.buttonScanning.getVisibility() != View.VISIBLE)
                binding.buttonScanning.setVisibility(View.VISIBLE);
            // The early returns skip refreshOptionsMenu whenever item 3 already has the wanted
            // visibility. With the feature on and the item hidden, it is shown and the menu
            // refreshed; with it already visible, nothing more happens.
            if (binding.bottomNavigationView.getMenu().getItem(3).isVisible()) return;
            binding.bottomNavigationView.getMenu().getItem(3).setVisible(true);
        } else {
            if (binding.buttonScanning.getVisibility() == View.VISIBLE)
                binding.buttonScanning.setVisibility(View.GONE);
            if (!binding.bottomNavigationView.getMenu().getItem(3).isVisible()) return;
            binding.bottomNavigationView.getMenu().getItem(3).setVisible(false);
        }
        navigator.refreshOptionsMenu(this);
    }

    /**
     * A non-empty document id (null counts as empty) enables the banner, shows the new-event text,
     * and expands the banner only while the agenda tab is selected. An empty id collapses the
     * banner on the agenda tab and disables it, which also stops showAgendaTab from re-expanding
     * it.
     */
    private void updateDocumentBanner(DocumentStructured lifecycleStructured) {
        if (!TextUtils.isEmpty(lifecycleStructured.getId())) {
            int newEvents = lifecycleStructured.getNewEventsCount();
            // For 3 new events the plural form for 3 is chosen with "3" inserted, and that phrase
            // fills banner_we_created_events.
            String eventsCount = getResources().getQuantityString(R.plurals.events, newEvents, String.valueOf(newEvents));
            binding.bannerDocumentEvents.bannerText.setText(getString(R.string.banner_we_created_events, eventsCount));
            binding.bannerDocumentEvents.bannerText.setVisibility(View.VISIBLE);
            if (binding.bottomNavigationView.getSelectedItemId() == R.id.item_agenda)
                binding.idBannerExpandable.setExpanded(true);
            binding.idBannerExpandable.setEnabled(true);
        } else {
            if (binding.bottomNavigationView.getSelectedItemId() == R.id.item_agenda)
                binding.idBannerExpandable.setExpanded(false);
            binding.idBannerExpandable.setEnabled(false);
        }
    }

    private void onMagicButtonClick(View view) {
        openMagicButtonSheet();
    }

    /**
     * Posts a status update built with no fields set, opens the document preview and collapses the
     * banner.
     */
    private void onBannerClick(View view) {
        PostParameterUpdateFirtsDocumentStatus params = PostParameterUpdateFirtsDocumentStatus.newBuilder().build();
        viewModel.updateDocumentStatus(params);
        navigator.openDocumentPreview(this);
        binding.idBannerExpandable.setExpanded(false);
    }

    /**
     * Returns null because the Kotlin callbacks expect Unit.
     */
    private Unit onShareSheetConfirmed(ShareWithGroupsDialog sheet, String[] strings, ArrayList<Group> groups, ArrayList documentParsers) {
        sheet.viewModel.prepareShares(documentParsers, groups);
        shareEventsWithGroups(groups, false, strings);

        return null;
    }

    private Unit onShareSheetDismissed(ShareWithGroupsDialog sheet) {
        // True when the sheet's groups LiveData holds no value yet; this is passed on to group
        // creation.
        Boolean isEmptySelection = sheet.viewModel.getGroups().getValue() == null;
        navigator.openCreateGroup(this, isEmptySelection);
        return null;
    }

    /**
     * ON_CLICK_SCAN opens the scanner when preferences.isRouterTo() is true and the tutorial
     * otherwise. ON_CLICK_MANUALLY opens event compose for the stored user id.
     */
    private Unit onMagicButtonAction(ScanOptionsSheet.ScanOptionChoice option) {
        switch (option) {
            case ON_DISMISS:
                binding.buttonScanning.animate().rotation(0f).start();
                break;
            case ON_CLICK_SCAN:
                tourListener.trackEvent("magic_button_clicked");
                if (preferences.isRouterTo())
                    navigator.openScanningDocument(this);
                else navigator.openTutorialMagic(this);
                break;
            case ON_CLICK_MANUALLY:
                String userId = preferences.getUser();
                navigator.openEventComposeWithMember(this, userId);
                break;
        }
        return null;
    }

    private Unit onEventsSharedSheetConfirmed(MessageDialogFragment eventDialog, String[] eventList) {
        eventDialog.dismiss();
        showShareEventsDialog(eventList);
        return null;
    }

    /**
     * The step is not read; selecting the groups item runs showGroupTab, which dismisses the
     * tooltip.
     */
    private void onGroupTabRequested(Integer step) {
        binding.bottomNavigationView.setSelectedItemId(R.id.item_group);
    }


    private Observer<Void> createEventsSharedObserver() {
        return this::onEventsShared;
    }

    private Observer<User> createUserObserver() {
        return this::onUserLoaded;
    }

    private Observer<ArrayList<String>> createUnreadObserver() {
        return this::onUnreadCountChanged;
    }


    private Observer<DocumentStructured> createDocumentObserver() {
        return this::updateDocumentBanner;
    }

    public void setStackToolbarStyle() {
        binding.actionBarFrame.toolbar.setTitleTextAppearance(this, R.style.AppThemeStack);
        int padding = 0;
        binding.actionBarFrame.toolbar.setContentInsetStartWithNavigation(padding);
    }

    public void setTabsToolbarStyle() {
        binding.actionBarFrame.toolbar.setTitleTextAppearance(this, R.style.AppThemeTabs);
        // The tabs style insets the title by the margin_16 dimension, where the stack style uses
        // 0.
        int padding = (int) getResources().getDimension(R.dimen.margin_16);
        binding.actionBarFrame.toolbar.setContentInsetStartWithNavigation(padding);
    }

    /**
     * Makes the action bar shadow view visible; hideBanner hides it again.
     */
    public void showBanner() {
        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the home tab, refreshes the menu and clears the stored selected member.
     */
    public void logoutAndRefresh() {
        navigator.showHomeTab(this, getSupportFragmentManager());
        navigator.refreshOptionsMenu(this);
        preferences.saveSelectedMember(null);
    }

    /**
     * Any previous content of the container is removed first.
     */
    public View showContainerView(Integer layoutId) {
        binding.actionBarFrame.container.removeAllViews();
        // Passing -1 hides the container and returns null; any other id is inflated full size into
        // it and the action bar is re-shown.
        int NO_CONTAINER = -1;
        if (layoutId != NO_CONTAINER) {
            binding.actionBarFrame.container.setVisibility(View.VISIBLE);
            View view = getLayoutInflater().inflate(layoutId, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.actionBarFrame.container.addView(view);
            getSupportActionBar().show();
            return view;
        } else {
            binding.actionBarFrame.container.setVisibility(View.GONE);
            return null;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The banner is collapsed on every tab change; showAgendaTab may expand it again.
        binding.idBannerExpandable.setExpanded(false, false);
        navigator.reloadMain(this);
        int id = item.getItemId();
        if (id == R.id.item_agenda) {
            showAgendaTab();
        } else if (id == R.id.item_group) {
            showGroupTab();
        } else if (id == R.id.item_messages) {
            showNewsTab();
        } else if (id == R.id.item_profile) {
            showProfileTab();
        } else {
            // Unknown items return false, so the bar does not select them.
            return false;
        }
        invalidateOptionsMenu();
        return true;
    }

    /**
     * Sends a user request with no fields set; the result comes back through the user LiveData to
     * onUserLoaded.
     */
    public void refreshTabs() {
        UserRequest params = new UserRequest();
        viewModel.fetchUser(params);
    }


    /**
     * Routes a notification or deep link by its "type" extra. Document types open the preview for
     * doc_id, which may be null. New comments open the event detail, and RSVP types do nothing.
     * Other types, and intents without a type, fall back to handleIntentExtras.
     */
    public void handleDeeplink(Intent intent) {
        getIntent().getIntExtra("go_to_tab", -1);
        String type = intent.hasExtra("type") ? intent.getStringExtra("type") : null;
        String eventId = intent.hasExtra("event_id") ? intent.getStringExtra("event_id") : null;
        if (!TextUtils.isEmpty(type)) {
            switch (TypeNews.enumOf(type)) {
                case CONTEST:
                    navigator.openContest(this);
                    break;
                case DOCUMENT_PARSED:
                case DOCUMENT_REJECTED: {
                    String docId = intent.hasExtra("doc_id") ? intent.getStringExtra("doc_id") : null;
                    navigator.openDocumentPreviewById(this, docId);
                    break;
                }

                case NEW_COMMENT_ADD:
                    navigator.openEventDetailForResult(this, eventId, false);
                    break;
                case USER_JOIN_TO_FAMILY:
                    navigator.openFamily(this);
                    break;
                case FAMILY_INVITE:
                    // Code 2 is the news tab index that redirectTo passes to selectTab.
                    RxBus.get().post("redirect_to", new ErrorDetails(2));
                    navigator.openFamily(this);
                    break;
                case GENERIC:
                    RxBus.get().post("redirect_to", new ErrorDetails(2));
                    handleIntentExtras(intent);
                    break;
                case RSVP_ENABLED:
                case RSVP_PARTICIPANT_ADDED:
                    break;
                default:
                    handleIntentExtras(intent);
                    break;
            }

        } else handleIntentExtras(intent);
    }

    public void hideBanner() {
        binding.viewShadowActionBar.setVisibility(View.GONE);
    }

    /**
     * True while the inherited showCaseView is non-null.
     */
    public boolean isContainerVisible() {
        return showCaseView != null;
    }

    @Override
    public void onBackPressed() {
        // currentTabIndex may be -1 when no known item is selected; the navigator decides what
        // that returns.
        Fragment fragment = navigator.getFragmentAt(currentTabIndex());
        // With no fragment for the tab, back is ignored.
        if (fragment != null) {
            boolean isTourEnable = (fragment instanceof ShowcaseFragment) && ((ShowcaseFragment) fragment).isTourEnabled();
            // On the profile tab with a tour running, back opens the preferences; on other tabs a
            // running tour swallows back; without a tour, the default back runs.
            if (currentTabIndex() == 3 && isTourEnable) {
                navigator.showPreferences(this);
            } else if (!isTourEnable)
                super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tab index; selectTab further down applies it.
        if (savedInstanceState != null)
            pageNumber = savedInstanceState.getInt("page_number");
        binding = ActivityBaseToolbarTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.actionBarFrame.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTabsToolbarStyle();
        binding.actionBarFrame.toolbar.setTitle(R.string.google_screen_title);
        // Needs the injected factory; the observers attach before the first loadDocumentStructured
        // so the banner receives its result.
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        viewModel.getUserLiveData().observe(this, createUserObserver());
        viewModel.getFeaturesLiveData().observe(this, createUnreadObserver());
        viewModel.getDocumentLiveData().observe(this, createDocumentObserver());
        viewModel.loadDocumentStructured();
        viewModel.getShareCompleted().observe(this, createEventsSharedObserver());
        // Fragments for indices 0 to 3 are registered before selectTab so that showTab can find
        // them.
        navigator.addDefaultFragment(0);
        navigator.addFragment(1, GroupsFragment.newInstance());
        navigator.addFragment(2, NewsFragment.newInstance());
        navigator.addFragment(3, PreferencesFragment.newInstance());
        // The scan button is sized 1.1 times the action bar height; a height of 56 gives (int)
        // 61.6 = 61.
        binding.buttonScanning.getLayoutParams().height = (int) (DisplayUtils.getActionBarHeight(this) * 1.1f);
        binding.buttonScanning.getLayoutParams().width = (int) (DisplayUtils.getActionBarHeight(this) * 1.1f);
        binding.buttonScanning.setVisibility(viewModel.hasDocScannerFeature() ? View.VISIBLE : View.GONE);
        // The listener is set before selectTab and handleDeeplink so that programmatic selections
        // show their tabs.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        binding.buttonScanning.setOnClickListener(this::onMagicButtonClick);
        binding.bannerDocumentEvents.bannerText.setOnClickListener(this::onBannerClick);
        selectTab(pageNumber);
        handleDeeplink(getIntent());
        // The token is fetched only while preferences report it unsynced.
        if (!preferences.isFirebaseSynced()) {
            registerFcmToken();
        }
        Log.d(tag, "Fetching FCM registration token failed" + preferences.isFirebaseSynced());
        Log.d(tag, "Fetching FCM registration token failed" + (preferences.getFirebaseToken() != null));
        // From here on the @Subscribe methods below receive RxBus events until onDestroy
        // unregisters.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Reloads the user, the unread count and the document on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshTabs();
        viewModel.loadUnreadGroupCount();
        viewModel.loadUser();
        viewModel.loadDocumentStructured();
        // A router value from 0 to 4 selects that tab once; it is then reset to -1 so it is not
        // applied again.
        int routerTo = preferences.getRouterTo();
        if (routerTo > -1 && routerTo < 5) {
            selectTab(routerTo);
        }
        preferences.saveRouterTo(-1);
    }

    /**
     * The event's code is taken as a tab index; out-of-range values are ignored by selectTab.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("redirect_to")
            }
    )
    public void redirectTo(ErrorDetails page) {
        selectTab(page.code);
    }

    /**
     * The reload reaches updateDocumentBanner through the document LiveData.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("document_parsed")
            }
    )
    public void refreshBanner(ErrorDetails page) {
        viewModel.loadDocumentStructured();
    }


    /**
     * Starts the groups tooltip at step 0, anchored on bottom navigation child 1 at 0.7; tapping
     * it selects the groups tab.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("start_new_group_tutorial")
            }
    )
    public void startTutorialGroup(ErrorDetails page) {
        // Skipped when the tooltip type is 0 and a showcase view exists.
        if ((getTooltipManager().getTooltipType() == 0) && isContainerVisible())
            return;
        getTooltipManager().setTooltipType(1);
        getTooltipManager().setStep(0);
        // show tooltip
        showTooltipAt(1, 0, binding.bottomNavigationView.getChildAt(1), 0.7f, (step) -> onGroupTabRequested(step));
    }

    /**
     * The event's code is taken as the unread count for the badge.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("news_unred")
            }
    )
    public void updateUnread(ErrorDetails page) {
        updateNotificationBadge(page.code);
    }

}
