/*
 * Decides whether READ_CONTACTS must be requested before the invite fragment loads or refreshes
 * contacts, and routes the system's answer back to it. When the permission is already held, each
 * request method calls the fragment's action directly. Otherwise it asks the system with request
 * code 1 for invite or 2 for refresh. onRequestPermissionResult maps those two codes back to the
 * same fragment actions.
 */
package app.invite3;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ContactPermissionHelper {
    /**
     * Permissions requested before loading contacts.
     */
    private static final String[] contactsPermissionForInvite = {
            Manifest.permission.READ_CONTACTS
    };
    private static final String[] contactsPermissionForRefresh = {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Only codes 1 and 2 are handled. A granted result runs the matching action and returns. A
     * denied one breaks out to showEmptyState. Any other code returns without touching the
     * fragment.
     */
    static void onRequestPermissionResult(InviteContactsFragment form,
                                          int requestCode,
                                          @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    form.requestContactsPermission();
                    return;
                }
                break;
            }
            case 2: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    form.refreshContacts();
                    return;
                }
                break;
            }
            default:
                return;
        }

        form.showEmptyState();
    }

    static void requestContactsForInvite(InviteContactsFragment form) {
        FragmentActivity activity = form.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissionForInvite)) {
            form.requestContactsPermission();
        } else {
            form.requestPermissions(contactsPermissionForInvite, 1);
        }
    }

    static void requestContactsForRefresh(InviteContactsFragment form) {
        FragmentActivity activity = form.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, contactsPermissionForRefresh)) {
            form.refreshContacts();
        } else {
            form.requestPermissions(contactsPermissionForRefresh, 2);
        }
    }
}
