/*
 * Starts the screens the group list links to and adjusts the main activity's banner. Only
 * openAddGroup starts for a result, with request code 103, and it does so through the fragment so
 * the result returns to that fragment's onActivityResult; openGroup passes the group id under the
 * "group_id" extra.
 */
package app.group.list;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.add.AddGroupActivity;
import com.evveria.app.ui.group.add.create.CreateGroupActivity;
import com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity;
import com.evveria.app.ui.main.MainActivity;

import app.tour.UiHelper;

public class GroupsNavigator extends UiHelper {

    public void openAddGroup(Activity activity, Fragment fragment){
        Intent intent = new Intent(activity, AddGroupActivity.class);
        fragment.startActivityForResult(intent, 103);
    }

    public void openCreateGroup(Activity activity, Fragment fragment){
        Intent intent = new Intent(activity, CreateGroupActivity.class);
        fragment.startActivity(intent);
    }

    public void openGroup(Activity activity, String groupId){
        Intent intent = new Intent(activity, GroupActivityV2.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    public void openSearchPublic(Activity activity, Fragment fragment){
        Intent intent = new Intent(activity, SearchPublicGroupsActivity.class);
        fragment.startActivity(intent);
    }

    public void updateMainToolbar(Activity activity){
        // Hides the banner only when the activity is a MainActivity; any other activity, or null,
        // is left alone.
        if(activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.hideBanner();
        }
    }
}
