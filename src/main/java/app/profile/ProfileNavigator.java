/*
 * Starts the profile screen's outside flows and shows its feedback. Image picking, photo capture,
 * the phone-change confirmation and place search are all started through the given fragment. Their
 * results come back to that fragment's onActivityResult under request codes 101, 102, 345 and 301.
 * The confirmation-code step is swapped into the container by a fragment transaction instead.
 * Toasts, dialogs and finishing an activity are passed straight to the inherited UiHelper methods
 * with the same arguments.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.profile.phone.ConfirmChangePhoneActivity;
import com.evveria.app.ui.places.PlacesActivity;

import app.confirmation.ConfirmationCodeFragment;
import app.tour.SingleLiveEvent;
import app.tour.UiHelper;
import app.util.ImageHelper;

public class ProfileNavigator extends UiHelper {

    private final SingleLiveEvent<Integer> intEvents = new SingleLiveEvent<>();

    public void pickImage(Fragment fragment) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        fragment.startActivityForResult(galleryIntent, 101);
    }

    public void takePhoto(Activity activity, Fragment fragment, String uri) {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result from resolveActivity means no installed app handles image capture. In that
        // case nothing is launched and no result ever reaches the fragment.
        if (takePicture.resolveActivity(activity.getPackageManager()) != null) {
            // A null or empty path also launches nothing. Otherwise the path becomes a Uri passed
            // as EXTRA_OUTPUT, so the camera writes its image to that location and the result
            // arrives under 102.
            if(!TextUtils.isEmpty(uri)) {
                Log.d("UriFor", "takePhoto " + ImageHelper.getFileUriFromPath(activity, uri));
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, ImageHelper.getFileUriFromPath(activity, uri));
                fragment.startActivityForResult(takePicture, 102);
            }
        }
    }

    public void showPhoneFragment(FragmentManager fragmentManager, String number) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // The container is replaced only when it is not already showing a
        // ConfirmationCodeFragment. Repeated calls therefore never stack a second one, but an
        // existing one keeps the number it was created with.
        if(fragment == null || !(fragment instanceof ConfirmationCodeFragment) ) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            Fragment mobileFragment = ConfirmationCodeFragment.newInstance(number);
            t.replace(R.id.container, mobileFragment);
            t.commit();
        }
    }

    public void openConfirmChangePhone(Fragment fragment, String phoneNumber) {
        Intent confirmChangePhone = new Intent(fragment.getActivity(), ConfirmChangePhoneActivity.class);
        // The number travels under the "phone_number" key, and the outcome returns to the fragment
        // under request code 345.
        confirmChangePhone.putExtra("phone_number", phoneNumber);
        fragment.startActivityForResult(confirmChangePhone, 345);

    }

    public void openPlaces(Activity activity, Fragment fragment, String query) {
        Intent intent = new Intent(activity, PlacesActivity.class);
        intent.putExtra("place_query", query);
        // The query and a fixed filter type of 5 go to the places screen as extras. Its result
        // comes back to the fragment under 301.
        intent.putExtra("place_filter_type", 5);
        fragment.startActivityForResult(intent, 301);
    }

    public void showMessage(Context context, String message) {
        showToastText(context, message);
    }

    public void showError(Context context, String error) {
        showToastText(context, error);
    }

    /**
     * The one-button variant maps to UiHelper's cancelable dialog. The two-button overload below
     * takes a separate listener for each button.
     */
    public void showConfirmDialog(Context context, int title, int message, int positiveButton, DialogInterface.OnClickListener listener) {
        showCancelableDialog(context, title, message, positiveButton, listener);
    }

    public void showConfirmDialog(Context context, int title, int message, int positiveButton, int negativeButton,
                                  DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showTwoButtonDialog(context, title, message, positiveButton, negativeButton, positiveListener, negativeListener);
    }

    /**
     * This delegates to UiHelper.showDialog with a single listener and no explicit button label.
     */
    public void showActionDialog(Context context, int title, int message, DialogInterface.OnClickListener listener) {
        showDialog(context, title, message, listener);
    }

    /** Hands the value back to the screen that started the activity (request 345) and closes it. */
    public void finishWithResult(Activity activity, String name, String value) {
        setResultAndFinish(activity, name, value);
    }

    /**
     * This closes the activity through UiHelper without setting a result first, unlike
     * finishWithResult.
     */
    public void closeScreen(Activity activity) {
        closeActivity(activity);
    }
}
