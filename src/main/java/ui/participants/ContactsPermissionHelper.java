/*
 * Checks and requests READ_CONTACTS for AddParticipantsFragment, and loads its participants when
 * the permission is held or granted.
 */
package ui.participants;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Contacts runtime permissions request and callback handling
 */
final class ContactsPermissionHelper {

    private static final String[] CONTACTS_PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    static void requestContactsPermission(AddParticipantsFragment fragment) {
        boolean permissionsEnabled = PermissionUtils.hasSelfPermissions(fragment.requireActivity(), CONTACTS_PERMISSIONS);
        if (permissionsEnabled) {
            fragment.loadParticipants();
        } else {
            // Request code 3 must match the check in onPermissionResult.
            fragment.requestPermissions(CONTACTS_PERMISSIONS, 3);
        }
    }

    static void onPermissionResult(AddParticipantsFragment fragment, int requestCode,
                                   int[] grantResults) {
        // A denial or a different request code does nothing, and no new request is made.
        if (requestCode == 3
                && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.loadParticipants();
        }
    }
}
