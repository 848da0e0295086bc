/*
 * Shows InviteContactsFragment in the given activity's container unless the container already
 * holds one. The fragment is added on top rather than replacing the current one, tagged with its
 * simple class name and put on the back stack, so back removes it. For a RecommendAppActivity the
 * shadow is hidden, and the action bar title comes from the new fragment.
 */
package app.recommend;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.invite3.InviteContactsFragment;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.recommend_app.RecommendAppActivity;

import app.tour.ShowcaseFragment;
import app.tour.UiHelper;

public class RecommendAppNavigator extends UiHelper {

    public void showRecommendApp(final Activity activity, final FragmentManager fragmentManager) {
        final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof InviteContactsFragment)) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            final ShowcaseFragment someFragment = InviteContactsFragment.newInstance();
            fragmentTransaction.add(R.id.container, someFragment, InviteContactsFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            if (activity instanceof RecommendAppActivity) {
                ((RecommendAppActivity) activity).hideShadow();
            }
            // The title id is taken from the new fragment's getTitleRes().
            setActionBarTitle(activity, someFragment.getTitleRes());
        }
    }
}
