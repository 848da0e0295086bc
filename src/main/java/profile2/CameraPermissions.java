/*
 * Guards ProfileFragment's photo-source dialog with the camera permission. request shows the
 * dialog at once when CAMERA is already granted; otherwise it asks for the permission.
 * ProfileFragment forwards the permission result to handleResult. On a grant handleResult opens
 * the dialog, and on a denial it shows one of two toasts.
 */
package profile2;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissions {
    private static final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA };

    static void handleResult(ProfileFragment prof0, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // request code of the camera permission request
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    prof0.showPhotoSourceDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(prof0, cameraPermissions)) {
                    prof0.showCameraNeverAskMessage();
                } else {
                    prof0.showCameraDeniedMessage();
                }
                break;
        }
    }

    static void request(ProfileFragment prof0) {
        FragmentActivity activity0 = prof0.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity0, cameraPermissions)) {
            prof0.showPhotoSourceDialog();
        } else {
            // The request goes through the fragment, so the result is delivered to the fragment's
            // onRequestPermissionsResult and passed back to handleResult.
            prof0.requestPermissions(cameraPermissions, 14);
        }
    }
}
