/*
 * Places the contact-sharing fragment in the container view and switches the host screen's home
 * indicator when the selected-contacts strip appears or disappears. Each indicator change does
 * nothing unless the host is a MultipleChooseContactActivity, so any other host activity is left
 * untouched.
 */
package eventshare;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tour.UiHelper;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.choosecontact.multiple.MultipleChooseContactActivity;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;

public class ContactsNavigator extends UiHelper {

    public void openContactsFragment(FragmentManager fragmentManager, String shareId, boolean isEventType) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // Adds the fragment only when the container is empty or holds a fragment of another type.
        // Repeated calls therefore never stack a second copy, and add leaves any other fragment in
        // place underneath.
        if (fragment == null || !(fragment instanceof ShareContactFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, ShareContactFragment.newInstance(shareId, isEventType));
            transaction.commit();
        }
    }

    /**
     * Only a MultipleChooseContactActivity host is touched. Any other activity is left as it is.
     */
    public void closeContactsPicker(Activity activity) {
        if (activity instanceof MultipleChooseContactActivity) {
            ((MultipleChooseContactActivity) activity).setHomeIndicatorPrimary();
        }
    }

    /**
     * The fragment calls this when the selected-contacts strip first becomes visible.
     * closeContactsPicker undoes it when the strip empties.
     */
    public void openContactsPicker(Activity activity) {
        if (activity instanceof MultipleChooseContactActivity) {
            ((MultipleChooseContactActivity) activity).setHomeIndicatorSecondary();
        }
    }

}
