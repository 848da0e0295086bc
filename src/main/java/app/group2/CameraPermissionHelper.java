/*
 * Decides whether CreateGroupFragment2 may open its photo source sheet at once or must first ask
 * for the camera permission.
 */
package app.group2;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    private static final String[] CAMERA_PERMISSIONS =
            new String[]{Manifest.permission.CAMERA};

    /**
     * Request code 9 is the one the fragment's onRequestPermissionsResult checks before it opens
     * the sheet.
     */
    static void requestCameraPermission(CreateGroupFragment2 fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            fragment.openPhotoPicker();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 9);
        }
    }
}
