/*
 * Navigation helpers for the join-group flow, using UiHelper for the action bar title.
 * openGroupDetails swaps the current activity for GroupActivityV2 showing the given group, and
 * showJoinGroup puts a JoinGroupFragment into the container unless one is already shown there.
 */
package app.joingroup;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.model.GroupDetailsConfig;

import app.tour.UiHelper;

public class GroupNavigator extends UiHelper {

    public void openGroupDetails(Activity activity, String groupId) {
        Intent i = new Intent(activity, GroupActivityV2.class);
        i.putExtra("group_id", groupId);

        final GroupDetailsConfig groupDetailsConfig = new GroupDetailsConfig();
        // The config travels as the group_config extra, with visible members switched on.
        groupDetailsConfig.setVisibleMembers(true);

        i.putExtra("group_config", groupDetailsConfig);

        activity.startActivity(i);
        // Finishing after startActivity removes the calling activity, so back from the group
        // screen does not return to it.
        activity.finish();
    }

    public void showJoinGroup(final Activity activity, final FragmentManager fragmentManager) {
        final Fragment fragmentByTag = fragmentManager.findFragmentById(R.id.container);
        // When the container already holds a JoinGroupFragment, nothing happens: no transaction
        // and no title change.
        if (fragmentByTag == null || !(fragmentByTag instanceof JoinGroupFragment)) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            final JoinGroupFragment fragment = JoinGroupFragment.newInstance();
            // replace without a back stack entry, so back does not bring the previous fragment
            // back.
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
            setActionBarTitle(activity, R.string.enter_code);
        }
    }
}
