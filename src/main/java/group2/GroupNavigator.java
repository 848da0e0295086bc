/*
 * Screen changes for the group chooser: opening the add-group activity, ending the current
 * activity with the chosen group as its result, and adding the group list to a container.
 */
package group2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.events.models.AddEventsTo;
import com.evveria.app.ui.group.add.AddGroupActivity;

import app.tour.UiHelper;

public class GroupNavigator extends UiHelper {

  public void startAddGroup(Activity activity, Fragment fragment) {
    Intent groupAdd = new Intent(activity, AddGroupActivity.class);
    // Started from the fragment rather than the activity, so the result goes back to the
    // fragment's onActivityResult under code 103.
    fragment.startActivityForResult(groupAdd, 103);
  }

  public void returnSelectedGroup(Activity activity, AddEventsTo choose) {
    Intent result = new Intent();
    // A receiver must read the choice under this same "chose_group" key.
    result.putExtra("chose_group", choose);
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }

  public void showGroupList(FragmentManager fm) {
    Fragment current = fm.findFragmentById(R.id.container);
    // Adds the list only when the container holds no GroupListFragment yet, so repeated calls do
    // not stack copies.
    if (current == null || !(current instanceof GroupListFragment)) {
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.add(R.id.container, GroupListFragment.newInstance());
      transaction.commit();
    }
  }
}
