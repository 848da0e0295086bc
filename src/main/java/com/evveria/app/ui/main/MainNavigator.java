/*
 * Keeps one ShowcaseFragment per main tab in a list and switches tabs by hiding the tagged tab
 * fragments, then showing or adding the chosen one in the container and updating the action bar.
 * The home tab at index 0 holds either the events or the family fragment, chosen by the agenda
 * mode read from session. showHomeTab toggles that mode and swaps the home fragment in place. The
 * other methods start screens through intents with fixed extra keys, or call back into the host
 * when it is a MainActivity or BaseActivity. session has to be injected before any method that
 * reads the agenda mode runs.
 */
package com.evveria.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.base.config.ConfigEventScreen;
import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.add.create.CreateGroupActivity;
import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;

import app.tour.ShowcaseFragment;
import app.tour.UiHelper;

import java.util.ArrayList;

import app.util.AppPreferences;

import ui.EventsFragment;

import agenda.FamilyFragment;

import app.group.list.GroupsFragment;

import app.news2.NewsFragment;

import profile.PreferencesFragment;


public class MainNavigator extends UiHelper {

    /**
     * Indexed by tab id: 0 home, 1 groups, 2 news, 3 preferences, matching getFragment's cases;
     * addFragment and addDefaultFragment insert at an index, which ArrayList only allows up to the
     * current size, so slots are filled in tab order.
     */
    private final ArrayList<ShowcaseFragment> fragments = new ArrayList<>();
    /**
     * Set through MainNavigatorInjector; its agenda mode decides which fragment the home tab uses.
     */
    AppPreferences session;

    // Creates the fragment of a tab again when it is missing or detached.
    private ShowcaseFragment getFragment(int tabId) {

        // A slot is rebuilt when it is null or its fragment is detached; an id above 3 matches no
        // case and leaves the slot unchanged.
        if (fragments.get(tabId) == null || fragments.get(tabId).isDetached()) {
            switch (tabId) {
                case 0:
                    ShowcaseFragment fragment;
                    // Week view gives the events list; any other mode gives the family fragment,
                    // built with true here but with false in addDefaultFragment.
                    if (session.getAgendaMode() == R.id.agenda_style_menu_view_week) {
                        fragment = EventsFragment.newInstance();
                    } else {
                        fragment = FamilyFragment.newInstance(true);
                    }
                    fragments.set(tabId, fragment);
                    break;
                case 1:
                    fragments.set(tabId, GroupsFragment.newInstance());
                    break;
                case 2:
                    fragments.set(tabId, NewsFragment.newInstance());
                    break;
                case 3:
                    fragments.set(tabId, PreferencesFragment.newInstance());
                    break;
            }
        }

        return fragments.get(tabId);
    }

    /**
     * Hides, in one committed transaction, each fragment found under a given tag that is currently
     * added; unknown tags are skipped, and with no tags no transaction is begun.
     */
    private void removeFragments(FragmentManager mFragmentManager, String... tags) {
        if (tags.length > 0) {
            Fragment fragment;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            for (int i = 0; i < tags.length; i++) {
                fragment = mFragmentManager.findFragmentByTag(tags[i]);
                if (fragment != null && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }
    }

    /**
     * Inserts at tabId and shifts later entries right, whereas replaceFragment overwrites the
     * slot.
     */
    public void addFragment(int tabId, ShowcaseFragment fragment) {
        fragments.add(tabId, fragment);
    }

    /**
     * Builds the home fragment from the current agenda mode, as getFragment does for tab 0.
     */
    public void addDefaultFragment(int tabId) {
        ShowcaseFragment fragment;

        if (session.getAgendaMode() == R.id.agenda_style_menu_view_week) {
            fragment = EventsFragment.newInstance();
        } else {
            fragment = FamilyFragment.newInstance(false);
        }
        fragments.add(tabId, fragment);
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position at or past the list size.
     */
    public Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public void openContest(Activity activity) {
        activity.startActivity(new Intent(activity, ContestActivity.class));
    }

    /**
     * The member id travels as a one-element list under family_member_id, and the result returns
     * to the caller with request code 104.
     */
    public void openEventComposeWithMember(Activity context, String familyMemberId) {
        ArrayList<String> param = new ArrayList<>();
        param.add(familyMemberId);

        Intent intent = new Intent(context, EventComposeActivity.class);

        intent.putExtra("family_member_id", param);
        context.startActivityForResult(intent, 104);
    }

    /**
     * Returns without starting anything for a null activity; isFirst must be non-null because the
     * if unboxes it.
     */
    public void openCreateGroup(Activity activity, Boolean isFirst) {
        if (activity != null) {
            Intent intent = new Intent(activity, CreateGroupActivityV2.class);
            // setFlags replaces any flags already on the intent, so only CLEAR_TASK is set.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if(isFirst) {
                // The extra is only written when true, so a receiver sees it absent otherwise.
                intent.putExtra("is_first_group", isFirst);
            }
            intent.setAction("share.event");
            activity.startActivity(intent);
        }
    }

    public void openDocumentPreview(Activity activity) {
        activity.startActivity(new Intent(activity, DocumentPreviewActivity.class));
    }

    public void openDocumentPreviewById(Activity activity, String docId) {
        Intent intent = new Intent(activity, DocumentPreviewActivity.class);
        intent.putExtra("doc_id", docId);
        activity.startActivity(intent);
    }

    /**
     * Returns quietly for a null or finishing activity and for a null or empty event id.
     */
    public void openEventCompose(Activity activity, String eventId, boolean fromDeeplink) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(eventId)) {
            Intent intent = new Intent(activity, EventComposeActivity.class);

            // The screen config is sent visible but not enabled.
            ConfigEventScreen config = new ConfigEventScreen();
            config.setEnabled(false);
            config.setVisible(true);

            intent.putExtra("event_id", eventId);
            intent.putExtra("event_config", config);
            intent.putExtra("is_deeplink", fromDeeplink);

            activity.startActivity(intent);
        }
    }

    /**
     * Builds the same intent as openEventCompose, except that the config also carries a timeout of
     * 331.
     */
    public void openEventDetailForResult(Activity activity, String eventId, boolean fromDeeplink) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(eventId)) {
            Intent intent = new Intent(activity, EventComposeActivity.class);

            ConfigEventScreen config = new ConfigEventScreen();
            config.setEnabled(false);
            config.setVisible(true);
            config.setTimeout(331);

            intent.putExtra("event_id", eventId);
            intent.putExtra("event_config", config);
            intent.putExtra("is_deeplink", fromDeeplink);

            activity.startActivity(intent);
        }
    }

    /**
     * SINGLE_TOP reuses a FamilyActivity already on top of the task instead of stacking another;
     * 337 is passed under router_to.
     */
    public void openFamily(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, FamilyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("router_to", 337);
        activity.startActivity(intent);
    }

    /**
     * Both ids are passed through unchecked, so null values arrive as null extras.
     */
    public void openGroup(Activity activity, String groupId, String codeGroup) {
        Intent intent = new Intent(activity, GroupActivityV2.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("code_group", codeGroup);
        activity.startActivity(intent);
    }

    public void openScanningDocument(Activity activity) {
        activity.startActivity(new Intent(activity, ScanningDocumentActivity.class));
    }

    public void openTutorialMagic(Activity activity) {
        activity.startActivity(new Intent(activity, TutorialMagicActivity.class));
    }

    @Override
    public void refreshOptionsMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    /**
     * Titles the bar for preferences, drops the up arrow and rebuilds the options menu.
     */
    public void showPreferences(Activity activity) {
        setActionBarTitle(activity, R.string.preferences);
        setActionBarHomeUp(activity, false);
        activity.invalidateOptionsMenu();
    }

    /**
     * Only a MainActivity host has its banner hidden; other hosts are ignored.
     */
    public void reloadMain(Activity activity) {
        if (activity instanceof MainActivity) {
            MainActivity.class.cast(activity).hideBanner();
        }
    }

    /**
     * The old fragment is removed from the manager only when added, and nextFragment is stored but
     * not added; showTab adds it later because it is not yet added.
     */
    public void replaceFragment(FragmentManager supportFragmentManager, int tabId, ShowcaseFragment nextFragment) {
        ShowcaseFragment currentFragment = fragments.get(tabId);
        if (currentFragment != null && currentFragment.isAdded()) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(currentFragment).commit();
        }
        fragments.set(tabId, nextFragment);
    }

    /**
     * The null check is covered by instanceof, which is false for null.
     */
    public void refreshMainAfterChange(Activity activity) {
        if (activity != null && activity instanceof MainActivity) {
            MainActivity.class.cast(activity).setTabsToolbarStyle();
        }
    }

    /**
     * Only a MainActivity host gets its banner shown again.
     */
    public void refreshMainContent(Activity activity) {
        if (activity instanceof MainActivity) {
            MainActivity.class.cast(activity).showBanner();
        }
    }

    /**
     * The title is set only on a BaseActivity host, but the options menu is refreshed for any
     * host.
     */
    @Override
    public void setActionBarTitle(Activity activity, int titleId) {
        if (activity instanceof BaseActivity) {
            BaseActivity.class.cast(activity).setActionBarTitleRes(titleId);
        }
        if (activity instanceof BaseActivity) {
            BaseActivity.class.cast(activity).setActionBarTitleRes(titleId);
        }
        refreshOptionsMenu(activity);
    }

    /**
     * The mode is toggled first so the new fragment matches it: if the mode after the toggle is
     * week view, an EventsFragment goes into slot 0, otherwise a FamilyFragment.
     */
    public void showHomeTab(Activity activity, FragmentManager supportFragmentManager) {
        session.toggleAgendaMode();
        Fragment fragment;
        if (session.getAgendaMode() == R.id.agenda_style_menu_view_week) {
            fragment = EventsFragment.newInstance();
        } else {
            fragment = FamilyFragment.newInstance(true);
        }
        replaceFragment(supportFragmentManager, 0, (ShowcaseFragment) fragment);
        showTab(activity, supportFragmentManager, 0);
    }

    protected void showTab(Activity activity, FragmentManager supportFragmentManager, int tabId) {

        // Hides every tab fragment by its class simple name in a separate committed transaction,
        // before the switch transaction is built.
        removeFragments(
            supportFragmentManager,
            FamilyFragment.class.getSimpleName(),
            EventsFragment.class.getSimpleName(),
            GroupsFragment.class.getSimpleName(),
            PreferencesFragment.class.getSimpleName(),
            NewsFragment.class.getSimpleName());

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (tabId == 0) {
            // Drop the home fragment of the other agenda mode.
            Class aClass = session.getAgendaMode() == R.id.agenda_style_menu_view_week ? FamilyFragment.class : EventsFragment.class;
            Fragment fragmentToRemove = supportFragmentManager.findFragmentByTag(aClass.getSimpleName());
            if (fragmentToRemove != null) {
                transaction.remove(fragmentToRemove);
            }
        }

        ShowcaseFragment fragment = getFragment(tabId);
        // An added fragment is shown and told its tour started; a new one is added under its class
        // simple name, the same tag removeFragments and the lookup above search by.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            fragment.onTourStarted();
            if (tabId == 0) {
                refreshMainContent(activity);
            }
        } else {
            transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
        }

        // Hides every other added fragment in the list so only tabId is visible after the commit.
        for (int i = 0; i < fragments.size(); i++) {
            ShowcaseFragment f = fragments.get(i);
            if (f.isAdded() && i != tabId) {
                transaction.hide(f);
            }
        }
        transaction.commit();

        // The title comes from the fragment now selected, after the transaction is committed.
        setActionBarTitle(activity, fragment.getTitleRes());
        setActionBarHomeUp(activity, false);
    }
}
