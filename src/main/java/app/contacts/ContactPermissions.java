/*
 * Gates the contact list and the phone-book sync behind the READ_CONTACTS runtime permission for a
 * ContactsFragment. Each request method runs its action at once when the permission is already
 * held, or asks the fragment to request it with code 6 for the list or 7 for the sync. The
 * fragment forwards the system result to onPermissionsResult, which resumes the matching action on
 * a grant and shows the empty state on a denial.
 */
package app.contacts;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ContactPermissions {

    private static final String[] readContactsPermissions = {"android.permission.READ_CONTACTS"};
    private static final String[] readContactsPermissionsSync = {"android.permission.READ_CONTACTS"};

    static void onPermissionsResult(ContactsFragment fragment, int requestCode, final int[] grantResults) {

        switch (requestCode) {

            case 6:

                if (PermissionUtils.verifyPermissions(grantResults)) {

                    fragment.showContacts();
                    return;
                }
                break;

            case 7:

                if (PermissionUtils.verifyPermissions(grantResults)) {

                    fragment.syncPhoneBook();
                    return;
                }
                break;

            // Codes not issued here return without touching the screen, so they never reach the
            // empty state below.
            default:
                return;
        }

        fragment.showEmptyState();
    }

    static void requestReadContacts(ContactsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, readContactsPermissions)) {
            fragment.showContacts();
        } else {
            fragment.requestPermissions(readContactsPermissions, 6);
        }
    }

    static void requestReadContactsForSync(ContactsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();

        if (PermissionUtils.hasSelfPermissions(activity, readContactsPermissionsSync)) {
            fragment.syncPhoneBook();
        } else {
            fragment.requestPermissions(readContactsPermissionsSync, 7);
        }
    }

}
