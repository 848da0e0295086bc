/*
 * Requests fine location for a SearchPublicGroupsFragment and routes the outcome back into it,
 * with request code 17 linking the request to its result. When the permission is held or granted,
 * location updates start. When it is denied, the fragment reloads groups instead.
 */
package groupsearch;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    static void onPermissionResult(SearchPublicGroupsFragment fragment,
                                   int requestCode,
                                   @NonNull int[] grantResults) {
        // Results for any other request code belong to other requests and are ignored here.
        if (requestCode != 17) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.startLocationUpdates();
        } else {
            fragment.reloadGroups();
        }
    }

    static void requestLocationPermission(SearchPublicGroupsFragment fragment) {
        final FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            fragment.startLocationUpdates();
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 17);
        }
    }
}
