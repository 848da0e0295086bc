/*
 * Opens the main screen, this app's page in system settings, or the group details fragment, and
 * sets action bar titles. Each method acts on the activity it is given, so the instance keeps no
 * state of its own.
 */
package app.group.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tour.UiHelper;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.main.MainActivity;

public class AppNavigator extends UiHelper {
    /**
     * Package-private; instances come from AppNavigatorFactory.
     */
    AppNavigator() {}

    @Deprecated
    public void showFragment(final Activity activity, final FragmentManager fragmentManager, final String groupId) {
        // Adds a GroupDetailsFragment only when the container is empty or holds another fragment
        // type, so repeated calls don't stack copies. add keeps any other fragment already in the
        // container.
        final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof GroupDetailsFragment)) {
            final FragmentTransaction t = fragmentManager.beginTransaction();
            final GroupDetailsFragment fragment1 = GroupDetailsFragment.newInstance(groupId);
            t.add(R.id.container, fragment1);
            t.commit();
        }
    }

    public void openMain(final Activity activity) {
        // A null or finishing activity is skipped, so a closing screen does not launch another
        // main screen.
        if (activity != null && !activity.isFinishing()) {
            final Intent mainIntent = new Intent(activity, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // CLEAR_TASK together with NEW_TASK empties the current task, so MainActivity becomes
            // its only activity; finish then ends the caller too.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mainIntent);
            activity.finish();
        }
    }

    @Override
    public void openAppSettings(Activity activity) {
        final Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's package name targets this app's own details page.
        settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(settingsIntent);
    }

    @Override
    public void setActionBarTitle(Activity activity, int titleResId) {
        // Activities not extending BaseActivity are ignored without error.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setActionBarTitleRes(titleResId);
        }
    }

}
