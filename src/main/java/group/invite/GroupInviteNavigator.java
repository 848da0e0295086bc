/*
 * Navigation and UI helpers for the group invitation flow, built on UiHelper. Fragment methods act
 * on the R.id.container slot of the given FragmentManager. The two invite-contacts methods replace
 * its content without a back stack entry, while showSendPdf adds InviteFragment on top with a back
 * stack entry and sets the action bar title. Methods that reach into AddMembersActivity do nothing
 * for other activities. The overrides copy text to the clipboard, finish with RESULT_OK, open this
 * app's system settings page, and hide AddMembersActivity's progress after showing the action bar.
 */
package group.invite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.details.model.InviteGroup;
import com.evveria.app.ui.group.members.invite.AddMembersActivity;
import com.evveria.app.ui.group.model.GroupDetailsConfig;

import app.group.invite.InviteFragment;
import app.invite3.InviteContactsFragment;
import app.tour.UiHelper;

public class GroupInviteNavigator extends UiHelper {

    public void showInviteFragment(FragmentManager manager, InviteGroup invitationGroup) {
        Fragment fragment = manager.findFragmentById(R.id.container);
        // Skips the transaction when InviteContactsFragment already fills the container, so
        // repeated calls keep the existing instance and its state.
        if (fragment == null || !(fragment instanceof InviteContactsFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, InviteContactsFragment.newInstance(invitationGroup));
            transaction.commit();
        }
    }

    /**
     * Same as showInviteFragment but passes action to the new fragment; if an
     * InviteContactsFragment is already shown, the action is not applied.
     */
    public void showInviteFragmentAt(FragmentManager manager, InviteGroup invitationGroup, int action) {
        Fragment fragment = manager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof InviteContactsFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, InviteContactsFragment.newInstanceWithAction(invitationGroup, action));
            transaction.commit();
        }
    }

    /**
     * Opens the group screen with invites visible and finishes the current activity, so Back does
     * not return here.
     */
    public void openGroup(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupActivityV2.class);
        GroupDetailsConfig config = new GroupDetailsConfig();
        config.setVisibleInvites(true);
        intent.putExtra("group_config", config);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
        activity.finish();
    }

    public void showSendPdf(final FragmentManager manager,
                            final Activity activity,
                            final String groupId) {
        Fragment fragment = manager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof InviteFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            InviteFragment inviteFragment = InviteFragment.newInstance(groupId);
            // Using add rather than replace keeps the current fragment under InviteFragment, and
            // the back stack entry lets Back remove it.
            transaction.add(R.id.container, inviteFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        // Runs even when InviteFragment was already shown, so the menu and title are refreshed on
        // every call.
        activity.invalidateOptionsMenu();
        setActionBarTitle(activity, R.string.send_pdf_title);
    }

    public boolean isSendPdfShown(final FragmentManager manager) {
        // Returns false when the container is empty, since instanceof on null is false.
        return manager.findFragmentById(R.id.container) instanceof InviteFragment;
    }

    public void onSelectionHidden(Activity activity) {
        if (activity instanceof AddMembersActivity) {
            ((AddMembersActivity) activity).hideSelectionMode();
        }
    }

    public void onSelectionShown(Activity activity) {
        if (activity instanceof AddMembersActivity) {
            ((AddMembersActivity) activity).showSelectionMode();
        }
    }

    @Override
    public void copyToClipboard(final Activity activity,
                                final String url) {
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", url);
        clipboard.setPrimaryClip(clip);
        showToast(activity, R.string.copied_to);
    }

    @Override
    public void closeActivity(Activity activity) {
        // RESULT_OK reaches the caller only if this activity was started for a result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's package name opens the settings screen on this app's
        // details page.
        Uri uri = Uri.fromParts("package",
                activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void showActionBar(final Activity activity) {
        super.showActionBar(activity);
        // The progress is hidden after the base class shows the action bar, and only for
        // AddMembersActivity.
        if (activity instanceof AddMembersActivity) {
            ((AddMembersActivity) activity).hideProgress();
        }
    }
}
