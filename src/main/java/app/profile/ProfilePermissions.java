package app.profile;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Camera permission flow for ProfileFragment; both an already-held permission and a granted
 * request end in openCamera.
 */
final class ProfilePermissions {
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    static void handlePermissionResult(final ProfileFragment fragment, final int requestCode, final int[] grantResults) {
        switch(requestCode) {
            // Request code 0 must match the one passed to requestPermissions below; other codes
            // are ignored.
            case 0:

                if(PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openCamera();
                }
                else {
                    //Now is the time to determine whether they checked "never ask again."
                    if(!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_PERMISSIONS)) {
                        //Never ask again is selected, or device policy prohibits the app from having that permission.
                        fragment.showCameraNeverAskAgain();
                    }
                    else {
                        //Permission denied simply
                        fragment.showCameraDenied();
                    }
                }
                break;
        }
    }

    static void requestCameraPermission(final ProfileFragment fragment) {
        final FragmentActivity activity = fragment.requireActivity();
        // If the permission is already held, the photo options open at once without a request.
        if(PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            fragment.openCamera();
        }
        else {
            // Permission is missing and must be requested.
            fragment.requestPermissions(CAMERA_PERMISSIONS, 0);
        }
    }
}
