/*
 * Opens the photo options for a PhotoPickerFragment once the camera permission is held.
 * requestCameraPermission opens them at once when CAMERA is already granted, otherwise asks for it
 * under request code 4.
 */
package app.tour;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    private static final int REQUEST_CAMERA_CODE = 4;

    private static final String[] CAMERA_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
    };

    static void handlePermissionResult(PhotoPickerFragment photoPickerFragment, int requestCode, int[] grantResults) {
        // Other request codes are ignored, and a denial also does nothing, so the sheet opens only
        // when every returned result is granted.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                photoPickerFragment.showPhotoOptions();
            }
        }
    }

    static void requestCameraPermission(PhotoPickerFragment photoPickerFragment) {
        if (PermissionUtils.hasSelfPermissions(photoPickerFragment.requireActivity(), CAMERA_PERMISSIONS)) {
            photoPickerFragment.showPhotoOptions();
        } else {
            photoPickerFragment.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_CODE);
        }
    }
}
