/*
 * Opens the group screens and runs small UI actions for them. It starts the add-members and
 * share-link activities with request codes and shows fragments in R.id.container. It also copies
 * text to the clipboard with a toast and sets the action bar title when the host is a
 * BaseActivity. The fragment methods first check what the container is showing, so the same screen
 * is not pushed twice. The result of shareInvite returns to the given fragment under 326, while
 * the result of openShareLink returns to the activity under 325.
 */
package app.group.members;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.group.details.model.InviteGroup;
import com.evveria.app.ui.group.members.invite.AddMembersActivity;
import com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity;

import app.group.invite.InviteFragment;

import registration.RegistrationFragment;

import app.tour.UiHelper;

public class GroupActions extends UiHelper
{



    /**
     * Packs id, name and invitation code into an InviteGroup sent as the "invite_group" extra. The
     * activity is started from the fragment, so its result under request code 326 reaches that
     * fragment's onActivityResult; GroupMembersFragment reloads members on an OK result there.
     */
    public void shareInvite(Activity activity, Fragment fragment, String id, String name, String invitationCode)
    {
        Intent intent = new Intent(activity, AddMembersActivity.class);

        InviteGroup invite = new InviteGroup();
        invite.setCode(invitationCode);
        invite.setName(name);
        invite.setId(id);

        intent.putExtra("invite_group", invite);

        fragment.startActivityForResult(intent, 326);
    }


    public void openGroupMembers(FragmentManager fm, String groupId)
    {
        Fragment currentFragment = fm.findFragmentById(R.id.container);
        // Skipped while a RegistrationFragment occupies the container. Because this uses replace
        // with no back stack entry, pressing back does not restore the fragment that was replaced.
        if (currentFragment == null || !(currentFragment instanceof RegistrationFragment)) {
            FragmentTransaction t = fm.beginTransaction();
            t.replace(R.id.container, GroupMembersFragment.newInstance(groupId));
            t.commit();
        }
    }

    /**
     * Adds the invite fragment on top of the current one and records it on the back stack, so back
     * removes it. If an InviteFragment is already showing, the transaction is skipped, but the
     * send-PDF title is set in either case.
     */
    public void openSendPdf(FragmentManager fm, Activity activity, String groupId) {
        Fragment currentFragment = fm.findFragmentById(R.id.container);
        if (currentFragment == null || !(currentFragment instanceof InviteFragment)) {
            FragmentTransaction t = fm.beginTransaction();
            t.add(R.id.container, InviteFragment.newInstance(groupId));
            t.addToBackStack(null);
            t.commit();
        }
        setActionBarTitle(activity, R.string.send_pdf_title);
    }

    public void openShareLink(Activity activity, String groupId)
    {
        Intent intent = new Intent(activity, ShareLinkActivity.class);
        intent.putExtra("group_id", groupId);
        // Started from the activity, not a fragment, so the result for request code 325 goes to
        // the activity's onActivityResult.
        activity.startActivityForResult(intent, 325);

    }

    public boolean isSendPdfShowing(FragmentManager fm) {
        Fragment currentFragment = fm.findFragmentById(R.id.container);
        // True only when an InviteFragment is what the container currently holds.
        return currentFragment != null && currentFragment instanceof InviteFragment;
    }

    /**
     * Puts the text on the clipboard as plain text labelled "Copied Text", then shows the
     * copied_to toast.
     */
    @Override public void copyToClipboard(Activity activity, String text)
    {
        ClipboardManager clipboard =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        showToast(activity, R.string.copied_to);
    }

    @Override
    public void setActionBarTitle(Activity activity, int titleRes) {
        // Hosts that are not a BaseActivity are ignored without error, so the title stays
        // unchanged.
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).setActionBarTitleRes(titleRes);
        }
    }

    @Override
    public void setActionBarTitle(Activity activity, String title)
    {
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).setActionBarTitle(title);
        }
    }
}
