/*
 * Navigation helper for the scanning flow and a few other screens. It swaps fragments in the
 * R.id.container slot, starts activities and keeps the host's scanning controls (the confirm and
 * next buttons, the tutorial footer and progress) in step with the screen shown. Each open method
 * first looks up the fragment in the container and does nothing when one of the target type is
 * already there. Otherwise it replaces that fragment, commits, then sets the title and controls.
 * The control helpers act only when the activity is a ScanningDocumentActivity, so other hosts get
 * the fragment swap without any control changes.
 */
package app.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;
import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;
import com.evveria.app.ui.group.choosegroup.ChooseGroupActivity;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;

import app.crop.CropFragment;
import app.document.ui.DocumentDetailFragment;
import app.group.drawing.DocumentDrawFragment;
import app.scanning.CameraFragment;
import app.tour.UiHelper;

import documentdetails.DocumentDetailsFragment;

public class AppNavigator extends UiHelper {

    /**
     * Here "unlock" hides the confirm control, and lockScanningEdit shows it; any other activity
     * is left as it is.
     */
    private void unlockScanningEdit(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setConfirmVisible(false);
        }
    }

    /**
     * Only a scanning host has progress to hide; other activities are ignored.
     */
    private void hideProgressForScanning(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).hideProgress();
        }
    }

    /**
     * Hides the tutorial footer; showScanningFooter is its counterpart.
     */
    private void setScanningFooterHidden(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setTutorialVisible(false);
        }
    }

    private void lockScanningEdit(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setConfirmVisible(true);
        }
    }

    /**
     * Shows the next control; hideScanningToolbar is its public counterpart.
     */
    private void showScanningToolbarOn(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setNextVisible(true);
        }
    }

    private void showScanningFooter(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setTutorialVisible(true);
        }
    }

    public void openScanningEdit(Activity activity, FragmentManager supportFragmentManager, String groupId) {
        Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.container);
        // When the camera screen is already shown, the fragment is not recreated and the title and
        // controls are not reset.
        if(currentFragment == null || !(currentFragment instanceof CameraFragment)) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.container, CameraFragment.newInstance(groupId));
            // commit schedules the transaction instead of running it at once, so a lookup right
            // after can still find the old fragment. It also throws if the activity's state has
            // already been saved.
            transaction.commit();
            // Camera screen state: the next and confirm controls are hidden and the footer is
            // shown. The options menu is then rebuilt to match.
            setActionBarTitle(activity, R.string.scanning_edit);
            hideScanningToolbar(activity);
            unlockScanningEdit(activity);
            showScanningFooter(activity);
            activity.invalidateOptionsMenu();
        }
    }

    public void openGroupChooser(Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, ChooseGroupActivity.class);
        // The result comes back to this fragment's onActivityResult under request code 311, which
        // the receiving side must match.
        fragment.startActivityForResult(intent, 311);
    }

    public void pickImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 101);
    }

    public void openScanningList(Activity activity, FragmentManager fragmentManager, String groupId) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Same guard as the other open methods, here for the document list screen.
        if(currentFragment == null || !(currentFragment instanceof DocumentDetailFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, DocumentDetailFragment.newInstance(groupId));
            transaction.commit();
            // List screen state: the action bar is shown, progress and confirm are hidden, and the
            // footer is hidden.
            showActionBar(activity);
            hideProgressForScanning(activity);
            unlockScanningEdit(activity);
            setScanningFooterHidden(activity);
        }
    }

    public void openCredits(Activity activity) {
        Intent intent = new Intent(activity, CreditsActivity.class);
        // Plain launch with no result expected.
        activity.startActivity(intent);
    }

    public void openDocumentDetails(Activity activity, FragmentManager fragmentManager, String description, String filePath, String groupId) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Skipped when a details screen is already shown, even if it was opened for a different
        // file.
        if(currentFragment == null || !(currentFragment instanceof DocumentDetailsFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, DocumentDetailsFragment.newInstance(description, filePath, groupId));
            transaction.commit();
            // Details is the only screen here that shows the confirm control.
            setActionBarTitle(activity, R.string.details);
            showScanningFooter(activity);
            lockScanningEdit(activity);
        }
    }

    public void openScanningPreviewFragment(Activity activity, FragmentManager fragmentManager, String filePath, String groupId) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Preview leaves the confirm and next controls as the previous screen set them.
        if(currentFragment == null || !(currentFragment instanceof DocumentDrawFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, DocumentDrawFragment.newInstance(filePath, groupId));
            transaction.commit();
            showScanningFooter(activity);
            setActionBarTitle(activity, R.string.scanning);
        }
    }

    public void openScanningResult(Activity activity, FragmentManager fragmentManager, String filePath, String groupId) {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.container);
        // Crop screen: it shows the footer and the next control, then notifies the host.
        if(currentFragment == null || !(currentFragment instanceof CropFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, CropFragment.newInstance(filePath, groupId));
            transaction.commit();
            setActionBarTitle(activity, R.string.scanning);
            showScanningFooter(activity);
            showScanningToolbarOn(activity);
            // The host callback runs right after the commit was scheduled, so the crop fragment
            // may not be attached yet when it is called.
            if (activity instanceof ScanningDocumentActivity) {
                ((ScanningDocumentActivity) activity).onScanningResultOpened();
            }
        }
    }

    public void openTutorial(Activity activity, Fragment fragment) {
        Intent intent = new Intent(activity, TutorialMagicActivity.class);
        // The extra holds the caller's simple class name, for example "ScanningDocumentActivity"
        // when started from the scanning host. The launch goes through the fragment.
        intent.putExtra("router_from", activity.getClass().getSimpleName());
        fragment.startActivity(intent);
    }

    @Override
    public void closeActivity(Activity activity) {
        // A null activity is ignored, so callers may pass one that is already gone.
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * Hides the next control; only a scanning host is affected.
     */
    public void hideScanningToolbar(Activity activity) {
        if (activity instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) activity).setNextVisible(false);
        }
    }

    @Override
    public void openAppSettings(Activity activity) {
        // go to screen with app settings
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds a package-scheme URI for this app, so the system opens this app's
        // own details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /** The done screen's continue button: the scan flow is over. */
    public void navigateNext(Activity activity) {
        // Finishes the host through closeActivity, which ignores a null activity.
        closeActivity(activity);
    }

    /** A picture without pixels cannot be cropped: back to the camera. */
    public void handleEmptyImage(Activity activity) {
        // Only a scanning host can return to the camera; any other activity is left unchanged.
        if (activity instanceof ScanningDocumentActivity) {
            // The group id is read from the "group_id" extra of the activity's starting intent and
            // is null if that extra is missing. Nothing happens if the camera screen is already
            // shown.
            openScanningEdit(activity, ((ScanningDocumentActivity) activity).getSupportFragmentManager(), activity.getIntent().getStringExtra("group_id"));
        }
    }

    public void showErrorMessage(android.content.Context context, String message) {
        // Delegates to showToastText inherited from UiHelper.
        showToastText(context, message);
    }
}
