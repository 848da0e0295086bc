/*
 * Routes the user between screens in one of two ways. Some methods swap fragments in
 * R.id.container of a given FragmentManager, first checking the current fragment's type so the
 * same screen is not stacked twice. Others start an activity with extras and, in most cases,
 * finish the caller. Request codes 101, 102 and 301 go through startActivityForResult on the
 * passed fragment, so those results arrive in that fragment. titleForCurrentFragment reads the
 * same container to choose a title string.
 */
package app.navigation3;

import registration.RegistrationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import profile2.ProfileFragment;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.places.PlacesActivity;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.evveria.app.ui.tutorial.OnboardingPaywallActivity;

import app.tour.UiHelper;

import app.util.ImageHelper;

import confirmation.ConfirmationFragment;

/**
 * Declares no fields of its own, so the methods act only on the arguments they receive.
 */
public class Navigator extends UiHelper {

    @Override
    public void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public void goBack(Activity activity) {
        // Delegates to the activity's own back handling, so a fragment back stack entry is popped
        // before the activity itself closes.
        activity.onBackPressed();
    }

    /**
     * Turns off two display options of the support ActionBar when the activity is a BaseActivity.
     */
    public void hideActionBar3(Activity activity) {
        if (activity instanceof BaseActivity) {
            final ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    public int titleForCurrentFragment(FragmentManager fragmentManager) {
        // A null container or any unlisted fragment type falls into the last branch and gets the
        // registration title, the same as RegistrationFragment.
        final Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        if (currentFragment instanceof ConfirmationFragment) {
            return R.string.confirmation;
        } else if (currentFragment instanceof RegistrationFragment) {
            return R.string.registration;
        } else if (currentFragment instanceof ProfileFragment) {
            return R.string.profile;
        } else {
            return R.string.registration;
        }
    }

    public void pickImage(Fragment fragment) {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image comes back to this fragment under request code 101.
        fragment.startActivityForResult(intent, 101);
    }


    public void captureImage(Activity activity, Fragment fragment, String absoluteImagePath) {
        final Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed app handles image capture, or when the path is null or empty, nothing
        // is started and the fragment gets no result for code 102.
        if (imageCaptureIntent.resolveActivity(activity.getPackageManager())
                != null) {
            if (!TextUtils.isEmpty(absoluteImagePath)) {

                // EXTRA_OUTPUT makes the camera app write the full image to this Uri, built from
                // the path by ImageHelper, instead of returning it in the result Intent.
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        ImageHelper.getFileUriFromPath(activity, absoluteImagePath));
                fragment.startActivityForResult(imageCaptureIntent, 102);
            }
        }
    }

    public void showConfirmation(Activity activity, FragmentManager fragmentManager) {
        final Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Skips the add when a ConfirmationFragment is already showing, so repeated calls do not
        // stack copies. add keeps the current fragment beneath it, and addToBackStack(null) lets
        // back remove the confirmation.
        if (currentFragment == null || !(currentFragment instanceof ConfirmationFragment)) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, ConfirmationFragment.newInstance());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void openNewFamily(Activity activity) {
        final Intent openFamily = new Intent(activity, FamilyActivity.class);
        // The two family methods differ only in this router_to value, 337 here and 340 in
        // openFamilySetup. Both finish the caller so that back does not return to it.
        openFamily.putExtra("router_to", 337);
        openFamily.putExtra("new_family", true);
        activity.startActivity(openFamily);
        activity.finish();
    }


    public void openFamilySetup(Activity activity) {
        final Intent familySetup = new Intent(activity, FamilyActivity.class);
        familySetup.putExtra("router_to", 340);
        familySetup.putExtra("new_family", true);
        activity.startActivity(familySetup);
        activity.finish();
    }

    public void openMain(Activity activity) {
        // The null and isFinishing guard makes a call that arrives after the screen has closed do
        // nothing, rather than starting MainActivity from a dying activity.
        if (activity != null && !activity.isFinishing()) {
            final Intent openWelcome = new Intent(activity, MainActivity.class);
            activity.startActivity(openWelcome);
            activity.finish();
        }
    }

    /**
     * Where the sign-up goes once the SMS code is confirmed: step 0 (a user still without a name or a
     * family) is the profile step in the registration host; any other step opens the main screen.
     */
    public void openRegistration(Activity activity, int step) {
        // Step 0 needs a support FragmentManager. An activity that is not a FragmentActivity
        // therefore falls through to openMain even at step 0, as does any step other than 0, for
        // example step 1.
        if (step == 0 && activity instanceof FragmentActivity) {
            showProfile(activity, ((FragmentActivity) activity).getSupportFragmentManager());
        } else {
            openMain(activity);
        }
    }

    public void openOnboardingPaywall(Activity activity, int routerTo) {
        if (activity != null && !activity.isFinishing()) {
            final Intent openWelcome = new Intent(activity, OnboardingPaywallActivity.class)
                    .putExtra("router_to", routerTo);
            activity.startActivity(openWelcome);
            activity.finish();
        }
    }

    public void openPlaces(Activity activity, Fragment fragment, String placeQuery) {
        final Intent contactLookUp = new Intent(activity, PlacesActivity.class);
        contactLookUp.putExtra("place_query",
                placeQuery);
        // The filter type is fixed at 5 for every lookup, and the result returns to the fragment
        // under request code 301.
        contactLookUp.putExtra("place_filter_type",
                5);
        fragment.startActivityForResult(contactLookUp, 301);
    }

    public void showProfile(Activity activity, FragmentManager fragmentManager) {
        final Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        if (currentFragment == null || !(currentFragment instanceof ProfileFragment)) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Unlike showConfirmation, this calls replace and skips the addToBackStack(null) step.
            transaction.replace(R.id.container, ProfileFragment.newInstance());

            // Only a RegistrationActivity host gets its toolbar title set to the profile string;
            // any other host keeps its current title.
            if (activity instanceof RegistrationActivity) {
                ((RegistrationActivity) activity).setToolbarTitle(R.string.profile);
            }
            // The title and ActionBar are changed before commit() is called on the transaction.
            hideActionBar3(activity);
            transaction.commit();
        }
    }

    public void showRegistration(FragmentManager fragmentManager) {
        final Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Uses the same type guard as showProfile. Because replace is used without a back stack
        // entry, pressing back does not restore the fragment that was replaced.
        if (currentFragment == null || !(currentFragment instanceof RegistrationFragment)) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, RegistrationFragment.newInstance());
            transaction.commit();
        }
    }
}
