/*
 * Routes contacts permission results back to the share fragment. A grant for the load request
 * shows contacts, a grant for the sync request syncs the phone book, and any denial shows the
 * empty state. requestContactsPermission syncs at once when READ_CONTACTS is already held.
 * Otherwise it requests the permission under the sync code, and the fragment's
 * onRequestPermissionsResult later passes the answer to handlePermissionResult.
 */
package eventshare;

import static android.Manifest.permission.READ_CONTACTS;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ContactsPermissions {

    private static final int syncContactsPermission = 13;
    private static final int contactsRequest = 12;

    private static final String[] contactsPermissions = new String[]{
            READ_CONTACTS
    };

    private static final String[] contactsPermissionsCopy = new String[]{
            READ_CONTACTS
    };

    static void handlePermissionResult(ShareContactFragment fragment, int requestCode, int[] grantResults) {
        // Request codes other than these two fall through with no effect. verifyPermissions is
        // true only when every result in grantResults is granted.
        switch (requestCode) {
            case contactsRequest:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.showContacts();
                } else {
                    fragment.showEmptyState();
                }
                break;
            case syncContactsPermission:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.syncContacts();
                } else {
                    fragment.showEmptyState();
                }
                break;
        }
    }

    static void requestContactsPermission(ShareContactFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, ContactsPermissions.contactsPermissionsCopy)) {
            fragment.syncContacts();
        } else {
            fragment.requestPermissions(contactsPermissionsCopy, syncContactsPermission);
        }
    }
}
