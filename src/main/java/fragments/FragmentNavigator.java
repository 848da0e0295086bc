/*
 * Starts the scanning, credits and paywall activities, and swaps the credits or add-events
 * fragment into the container. openScanning and openPaywall finish the calling activity after
 * starting the next one; openCredits does not. The two show methods replace the container only
 * when it does not already hold a fragment of that type, then set the welcome title and rebuild
 * the options menu.
 */
package fragments;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.tour.UiHelper;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.events.models.AddEventsTo;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

public class FragmentNavigator extends UiHelper {

    public void openScanning(Activity activity, Fragment fragment, final AddEventsTo chosenId) {
        Intent intent = new Intent(activity, ScanningDocumentActivity.class);
        intent.putExtra("chose_group", chosenId);
        // Started from the fragment, with the group under the same chose_group key the fragment's
        // arguments use.
        fragment.startActivity(intent);
        activity.finish();
    }

    public void openCredits(Activity activity) {
        activity.startActivity(new Intent(activity, CreditsActivity.class));
    }

    public void openPaywall(Activity activity) {
        activity.startActivity(new Intent(activity, PaywallActivityV2.class));
        activity.finish();
    }

    public void showCredits(Activity activity, FragmentManager manager, final int credits) {
        // Get the fragment instance by its Id
        Fragment fragment = manager.findFragmentById(R.id.container);

        // If a CreditsFragment is already shown, nothing is replaced, so it keeps showing its
        // earlier credit count even when credits has changed.
        if(fragment == null || !(fragment instanceof CreditsFragment)) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.container, CreditsFragment.newInstance(credits));
            // commit() is asynchronous, so the new fragment may not be attached yet when the title
            // and menu are updated below.
            fragmentTransaction.commit();

            setActionBarTitle(activity, R.string.welcome);
            activity.invalidateOptionsMenu();
        }
    }

    public void showAddEvents(Activity activity, FragmentManager manager, final int credits, final AddEventsTo chosenLabels) {
        // Get the fragment instance by its Id
        Fragment fragment = manager.findFragmentById(R.id.container);

        // Same rule as showCredits: an AddEventsFragment already in the container keeps its
        // original credits and group.
        if(fragment == null || !(fragment instanceof AddEventsFragment)) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.container, AddEventsFragment.newInstance(credits, chosenLabels));
            fragmentTransaction.commit();

            setActionBarTitle(activity, R.string.welcome);
            activity.invalidateOptionsMenu();
        }
    }
}
