/*
 * Shows the photo source sheet once the camera permission is held, requesting it with code 10 when
 * missing; a denied request does nothing.
 */
package app.group2

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun GroupEditFragment.onCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    // camera permission request code
    if (requestCode != 10) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        showPhotoSourceDialog()
    }
}

fun GroupEditFragment.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *cameraPermissions)) {
        showPhotoSourceDialog()
    } else {
        requestPermissions(cameraPermissions, 10)
    }
}
