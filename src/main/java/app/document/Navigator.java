/*
 * Handles screen changes for the document flow. It opens a group or the main screen by Intent and
 * then finishes the current activity, swaps DocumentEventsFragment into the container, and
 * refreshes the options menu. It extends UiHelper and overrides closeActivity so that a null
 * activity is ignored.
 */
package app.document;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.details.GroupActivity;
import com.evveria.app.ui.main.MainActivity;

import app.tour.UiHelper;

public class Navigator extends UiHelper {
    public void openGroup(Activity activity, String groupKey) {
        Intent intent = new Intent(activity, GroupActivity.class);
        intent.putExtra("group_id", groupKey);
        activity.startActivity(intent);
        activity.finish();
    }

    public void openMainWithEvents(Activity activity, String[] events) {
        // Does nothing for a null or already finishing activity, so a call that arrives while the
        // screen is closing starts nothing.
        if(activity != null && !activity.isFinishing()) {
            Intent mainActivityIntent = new Intent(activity, MainActivity.class);
            mainActivityIntent.addFlags(32768 | Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivityIntent.putExtra("events_ids", events);
            activity.startActivity(mainActivityIntent);
            activity.finish();
        }
    }

    public void showFragment(Activity activity, FragmentManager fragmentManager, String filePath) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // Replaces the container only when it does not already hold a DocumentEventsFragment.
        // Repeated calls therefore keep the existing fragment and its state; in that case filePath
        // is ignored and the menu is not invalidated.
        if(fragment == null || !(fragment instanceof DocumentEventsFragment)) {
            FragmentTransaction tr = fragmentManager.beginTransaction();
            tr.replace(R.id.container, DocumentEventsFragment.Companion.newInstance(filePath));
            tr.commit();
            activity.invalidateOptionsMenu();
        }

    }

    public void invalidateMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    @Override
    public void closeActivity(Activity from) {
        if(from != null) {
            from.finish();
        }
    }
}
