/*
 * Opens the group invite screen in the activity's container, and copies text to the system
 * clipboard followed by a confirmation toast.
 */
package app.groupinvite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;

import app.tour.UiHelper;

public class GroupInviteNavigator extends UiHelper {
    /**
     * Replaces only when the container does not already hold a GroupInviteFragment, so repeat
     * calls keep the existing one, even if it shows a different group id.
     */
    public void showGroupInvite(Activity context, FragmentManager manager, String groupId) {
        final Fragment fragment = manager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof GroupInviteFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, GroupInviteFragment.newInstance(groupId));
            transaction.commit();
            // Lets the activity rebuild its options menu for the new content.
            context.invalidateOptionsMenu();
        }
    }

    @Override
    public void copyToClipboard(Activity context, String string) {
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the fixed label "Copied Text" and the given string as plain text.
        final ClipData clip = ClipData.newPlainText("Copied Text", string);
        clipboard.setPrimaryClip(clip);
        showToast(context, R.string.copied_to);
    }
}
