/*
 * Opens the photo-source sheet once camera permission is held: requestCameraPermission opens it at
 * once if granted, or asks the system with request code 8. handlePermissionResult, called from the
 * fragment's onRequestPermissionsResult, then opens it only when verifyPermissions accepts that
 * request's results; a denial does nothing.
 */
package app.family3;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Helper to ask camera permission in the new member fragment.
 */
final class CameraPermissionHelper {

    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    static void handlePermissionResult(AddFamilyMemberFragment fragment, int requestCode, int[] grantResults) {
        // Must match CAMERA_REQUEST below.
        if (requestCode != 8) {
            // Irrelevant permission request
            return;
        }

        boolean allGranted = PermissionUtils.verifyPermissions(grantResults);
        if (!allGranted) {
            return;
        }
        fragment.showPhotoOptions();
    }

    static void requestCameraPermission(AddFamilyMemberFragment fragment) {
        FragmentActivity context = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(context, cameraPermissions)) {
            fragment.showPhotoOptions();
        } else {
            int CAMERA_REQUEST = 8;
            fragment.requestPermissions(cameraPermissions, CAMERA_REQUEST);
        }
    }
}
