/*
 * Launches the group screens and puts the public-group search into the activity's container.
 * openAddGroup starts the add screen through the fragment, so its result comes back to that
 * fragment under request code 103. openGroupDetails passes the group's id and role as extras.
 * showSearchFragment replaces the container, sets the title and refreshes the menu only when the
 * container does not already hold a SearchPublicGroupsFragment.
 */
package groupsearch;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.add.AddGroupActivity;

import app.tour.UiHelper;

public class GroupNavigator extends UiHelper {

    public void openAddGroup(final Activity activity, final Fragment fragment) {
        final Intent intent = new Intent(activity, AddGroupActivity.class);
        fragment.startActivityForResult(intent, 103);
    }

    public void openGroupDetails(Activity activity, Group group) {
        final Intent intent = new Intent(activity, GroupActivityV2.class);
        intent.putExtra("group_id", group.getId());
        intent.putExtra("user_role", group.getUsersRole());
        activity.startActivity(intent);
    }

    public void showSearchFragment(Activity activity, FragmentManager manager) {
        final Fragment activeFragment = manager.findFragmentById(R.id.container);
        // Skipping when the search fragment is already shown keeps a repeated call from swapping
        // in a fresh, empty instance and resetting the title and menu.
        if ((activeFragment == null) || !(activeFragment instanceof SearchPublicGroupsFragment)) {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, SearchPublicGroupsFragment.newInstance());
            transaction.commit();
            setActionBarTitle(activity, R.string.event_details);
            activity.invalidateOptionsMenu();
        }
    }
}
