/*
 * Starts the partner and manage-premium activities, and swaps the premium screens inside the
 * R.id.container view of a given FragmentManager.
 */
package app.ui.premium;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.premium.partners.PartnerSubscriptionActivity;
import com.evveria.app.ui.main.preferences.premium.subscriptions.manage.ManagePremiumActivity;

import plans.PremiumPlansFragment;

import app.tour.UiHelper;

public class PremiumNavigator extends UiHelper {

    public void openPartnerSubscription(Activity activity, String partner, String logoUrl) {
        Intent intent = new Intent(activity, PartnerSubscriptionActivity.class);
        // The partner value and the logo URL travel as the "partner_code" and "partner_logo"
        // extras; PremiumFragment passes null for the logo.
        intent.putExtra("partner_code", partner);
        intent.putExtra("partner_logo", logoUrl);
        activity.startActivity(intent);
    }

    public void openManagePremium(Fragment fragment, Activity activity) {
        Intent intent = new Intent(activity, ManagePremiumActivity.class);
        fragment.startActivity(intent);
    }

    public void showPlansFragment(FragmentManager fragmentManager) {
        Fragment screenFragment = fragmentManager.findFragmentById(R.id.container);
        // Does nothing when the container already shows a PremiumPlansFragment; otherwise it adds
        // one on top and puts it on the back stack, so Back returns to the screen beneath.
        if (screenFragment == null || !(screenFragment instanceof PremiumPlansFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, PremiumPlansFragment.newInstance());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void showPremiumFragment(FragmentManager fragmentManager) {
        Fragment screenFragment = fragmentManager.findFragmentById(R.id.container);
        if (screenFragment == null || !(screenFragment instanceof PremiumFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replaces the container's content and, unlike the plans screen, is not added to the
            // back stack.
            transaction.replace(R.id.container, PremiumFragment.newInstance());
            transaction.commit();
        }
    }
}
