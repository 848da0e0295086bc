/*
 * Replaces the contents of R.id.container with one partner screen at a time. Only the code entry
 * screen goes on the back stack, and goBack hands off to the activity's own back handling.
 */
package app.partner;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.evveria.app.data.user.model.PartnerProduct;
import com.muehlemann.evveria.app.R;

import app.partner2.PartnerFragment;
import app.tour.UiHelper;

/**
 * Swaps the partner screens of PartnerSubscriptionActivity into R.id.container: the partner offers,
 * the user's partner code (partner.code.PartnerCodeFragment, which can remove it) and the screen
 * that redeems a code.
 */
public class PartnerCodeNavigator extends UiHelper {

    public void showPartnerList(FragmentManager fragmentManager) {
        // Skipped when the list is already shown, so repeated calls do not recreate it; the
        // replace is not added to the back stack.
        if (!(fragmentManager.findFragmentById(R.id.container) instanceof PartnerFragment)) {
            fragmentManager.beginTransaction().replace(R.id.container, PartnerFragment.newInstance()).commit();
        }
    }

    public void showPartnerCode(FragmentManager fragmentManager, String code, String logoUrl) {
        // Always replaces, even when the same code screen is already shown, and adds no back stack
        // entry.
        fragmentManager.beginTransaction()
                .replace(R.id.container, partner.code.PartnerCodeFragment.newInstance(code, false))
                .commit();
    }

    public void openPartnerCode(FragmentManager fragmentManager, PartnerProduct partner) {
        showEnterCode(fragmentManager);
    }

    public void showEnterCode(FragmentManager fragmentManager) {
        // The check keeps a double tap from stacking two entry screens, and the tag lets the
        // screen be found by its class name.
        if (!(fragmentManager.findFragmentById(R.id.container) instanceof PartnerCodeFragment)) {
            fragmentManager.beginTransaction()
                    .replace(R.id.container, PartnerCodeFragment.newInstance(), PartnerCodeFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commit();
        }
    }

    public void goBack(Activity activity) {
        activity.onBackPressed();
    }
}
