/*
 * Adds ShareGroupsFragment to the container and switches the host's home indicator when the
 * selected-groups strip shows or hides. The fragment calls showProgress on the first pick and
 * hideProgress when the selection empties.
 */
package app.eventshare;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivity;

import app.tour.UiHelper;

public class ShareGroupsNavigator extends UiHelper {

    public void showShareFragment(FragmentManager fragmentManager, String id, boolean eventFlag) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);

        // A fragment is added only when the container is empty or holds another type, so repeated
        // calls do not stack copies.
        if (fragment == null || !(fragment instanceof ShareGroupsFragment)) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container,
                    ShareGroupsFragment.newInstance(id, eventFlag))
                    .commit();
        }
    }

    /**
     * hideProgress and showProgress act only on a MultipleChooseGroupActivity host; other
     * activities are left unchanged.
     */
    public void hideProgress(Activity activity) {
        if (activity instanceof MultipleChooseGroupActivity) {
            ((MultipleChooseGroupActivity) activity).setHomeIndicatorPrimary();
        }
    }

    public void showProgress(Activity activity) {
        if (activity instanceof MultipleChooseGroupActivity) {
            ((MultipleChooseGroupActivity) activity).setHomeIndicatorSecondary();
        }
    }
}
