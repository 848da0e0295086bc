/*
 * Opens the credit-related screens by adding fragments into the host activity's R.id.container
 * view. Each show method looks at the fragment currently in the container and only adds a new one
 * when it is not already of the checked type, so repeated taps do not stack duplicates. Every
 * added fragment goes on the back stack and turns on the action bar's up arrow. closeActivity goes
 * back through onBackPressed.
 */
package app.credits;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import app.credits2.CreditsFragment;

import app.partner.PartnerCodeFragment;

import app.tour.UiHelper;

public class CreditsNavigator extends UiHelper {

  CreditsNavigator() {}

  public void showInfo(final Activity activity, final FragmentManager fragmentManager) {
    final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
    // Using add rather than replace keeps the current fragment underneath. The back stack entry
    // lets a back press remove the new one and show the old one again.
    if (fragment == null || !(fragment instanceof PartnerCodeFragment)) {
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, PartnerCodeFragment.newInstance(), PartnerCodeFragment.class.getSimpleName());
      transaction.addToBackStack(null);
      transaction.commit();
      setActionBarHomeUp(activity, true);
    }
  }

  public void showPurchase(Activity activity, FragmentManager fragmentManager, CreditPack item) {
    final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
    if (fragment == null || !(fragment instanceof CreditsFragment)) {
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, CreditsFragment.newInstanceForPack(item), CreditsFragment.class.getSimpleName());
      transaction.addToBackStack(null);
      transaction.commit();
      setActionBarHomeUp(activity, true);
    }
  }

  public void showVoucher(Activity activity, FragmentManager fragmentManager,String sku) {
    final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
    if (fragment == null || !(fragment instanceof CreditsFragment)) {
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, CreditsFragment.newInstanceForSku(sku), CreditsFragment.class.getSimpleName());
      transaction.addToBackStack(null);
      transaction.commit();
      setActionBarHomeUp(activity, true);
    }
  }

  public void showGroupEdit(Activity activity, FragmentManager fragmentManager) {
    final Fragment fragment = fragmentManager.findFragmentById(R.id.container);
    if (fragment == null || !(fragment instanceof CreditsFragment)) {
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The guard tests for the imported CreditsFragment, while the fragment added here comes from
      // the history package. The add is therefore skipped only when the container holds the
      // imported type.
      transaction.add(R.id.container, app.credits.history.CreditsFragment.newInstance(), app.credits.history.CreditsFragment.class.getSimpleName());
      transaction.addToBackStack(null);
      transaction.commit();
      setActionBarHomeUp(activity, true);
    }
  }

  public void openTermsOfUse(Activity activity) {
    // The page address is fixed. startActivity throws ActivityNotFoundException if no app handles
    // the view intent.
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/nutzungsbedingungen?lang=en"));
    activity.startActivity(browserIntent);
  }

  @Override
  public void closeActivity(Activity activity) {
    // onBackPressed pops the top back stack entry first when there is one, so this may leave a
    // fragment rather than finish the activity.
    activity.onBackPressed();
  }
}
