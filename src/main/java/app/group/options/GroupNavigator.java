/*
 * Swaps group-related screens into the activity's container view and sets the action bar title to
 * match. Each method first checks what the container holds and does nothing when the requested
 * screen is already there. The options screen replaces the container content without a back-stack
 * entry. Create-group and enter-code are added on top with a back-stack entry, so Back removes
 * them again.
 */
package app.group.options;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;

import app.group2.CreateGroupFragment2;
import app.joingroup.JoinGroupFragment;
import app.tour.UiHelper;

public class GroupNavigator extends UiHelper{

  public void showAddGroup(final Activity activity,
      final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (current == null || !(current instanceof GroupOptionsFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.replace(R.id.container, GroupOptionsFragment.newInstance());
      ft.commit();
      // The title is set right after commit, which only schedules the transaction, so the bar can
      // change just before the new fragment appears.
      setActionBarTitle(activity, R.string.add_group);
    }
  }
  public void showCreateGroup(final Activity activity,
      final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (current == null || !(current instanceof CreateGroupFragment2)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      // add keeps the current fragment underneath; with addToBackStack, popping reverses the add.
      ft.add(R.id.container, CreateGroupFragment2.newInstance());
      ft.addToBackStack(null);
      ft.commit();
      setActionBarTitle(activity, R.string.create_group);
    }
  }

  public void showEnterCode(final Activity activity,
      final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (current == null || !(current instanceof JoinGroupFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(R.id.container, JoinGroupFragment.newInstance());
      ft.addToBackStack(null);
      ft.commit();
      setActionBarTitle(activity, R.string.enter_code);
    }
  }

}
