/*
 * Starts the screens and system activities the group creation flow needs and ends the host
 * activity when the flow is done. Gallery, camera and place requests are started from the fragment
 * with codes 101, 102 and 301, which CreateGroupFragment2.onActivityResult expects, so a code has
 * to change in both places together.
 */
package app.group2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.model.GroupDetailsConfig;
import com.evveria.app.ui.places.PlacesActivity;

import app.tour.SingleLiveEvent;
import app.tour.UiHelper;

import app.util.ImageHelper;

@Deprecated
public class GroupNavigator extends UiHelper {

    private final SingleLiveEvent<Integer> messageBuffer = new SingleLiveEvent<>();

    /**
     * true maps to RESULT_OK and false to RESULT_CANCELED, then the activity finishes.
     */
    public void finishWithResult(Activity activity, boolean result) {
        activity.setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }

    public void pickImage(Fragment fragment) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        fragment.startActivityForResult(photoPickerIntent, 101);
    }

    /**
     * Nothing starts when no app handles the capture intent or the path is empty; the camera
     * writes to a URI derived from the path, which the fragment later reads back by that path.
     */
    public void captureImage(Activity activity, Fragment fragment, String imagePath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (!TextUtils.isEmpty(imagePath)) {
                Uri fileUri = ImageHelper.getFileUriFromPath(activity, imagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                fragment.startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Replaces the container only when it does not already hold a CreateGroupFragment2, so a
     * recreated activity keeps its existing fragment; the title is set only in that case.
     */
    public void showCreateGroupFragment(Activity activity, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof CreateGroupFragment2)) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, CreateGroupFragment2.newInstance());
            ft.commit();

            setActionBarTitle(activity, R.string.create_group);
        }
    }

    /**
     * Finishes the host after starting details, so back does not return to the creation form; the
     * extras mark the group as just created and turn on visible invites.
     */
    public void openGroupDetails(Activity activity, String groupId) {
        Intent detailsIntent = new Intent(activity, GroupActivityV2.class);
        GroupDetailsConfig config = new GroupDetailsConfig();
        config.setVisibleInvites(true);
        detailsIntent.putExtra("group_config", config);
        detailsIntent.putExtra("group_id", groupId);
        detailsIntent.putExtra("group_after_create", true);
        activity.startActivity(detailsIntent);
        activity.finish();
    }

    public void openPlaces(Activity activity, Fragment fragment, String query) {
        Intent placeIntent = new Intent(activity, PlacesActivity.class);
        placeIntent.putExtra("place_query", query);
        fragment.startActivityForResult(placeIntent, 301);
    }
}
