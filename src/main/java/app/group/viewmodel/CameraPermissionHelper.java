package app.group.viewmodel;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Entry point for the group image picker from onPhotoClicked.
 */
final class CameraPermissionHelper {


    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Opens the group image picker if the camera permission is granted, otherwise requests it.
     */
    static void requestCameraPermission(GroupDetailsFragment fragment) {

        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            fragment.pickGroupImage();
        } else {
            // Request code 11 identifies this request in the permission result callback.
            fragment.requestPermissions(PERMISSIONS, 11);
        }
    }
}
