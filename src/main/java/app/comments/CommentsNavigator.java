/*
 * Puts a CommentsFragment for an event into R.id.container and copies text to the clipboard with a
 * confirmation toast.
 */
package app.comments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;

import app.tour.UiHelper;

public class CommentsNavigator extends UiHelper {

    /**
     * Replaces the container only when it does not already hold a CommentsFragment; otherwise
     * nothing happens, even for a different eventId. commit schedules the transaction rather than
     * running it at once.
     */
    public void showCommentsFragment(Activity activity, FragmentManager fragmentManager, String eventId) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        if (currentFragment == null || !(currentFragment instanceof CommentsFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, CommentsFragment.newInstance(eventId));
            fragmentTransaction.commit();
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void copyToClipboard(Activity activity, String content) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", content);
        clipboard.setPrimaryClip(clip);
        showToast(activity, R.string.copied_to);
    }
}
