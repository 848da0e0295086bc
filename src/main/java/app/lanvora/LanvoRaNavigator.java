/*
 * Moves this screen between activity and fragment. It closes the host activity with RESULT_OK
 * after a save, adds the fragment to the container and sets the action bar title.
 */
package app.lanvora;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.tour.UiHelper;

import java.util.ArrayList;

public class LanvoRaNavigator extends UiHelper {
  LanvoRaNavigator() {
  }

  public void finishWithResult(Activity from) {
    from.setResult(Activity.RESULT_OK);
    from.finish();
  }

  public void showLanvoRa(Activity from, FragmentManager manager,
                              String groupId, ArrayList<String> lanvoRa) {
    Fragment fragment = manager.findFragmentById(R.id.container);

    // Adds the fragment only when the container holds nothing or a different fragment type. A
    // repeated call while this screen is shown therefore neither stacks a second copy nor resets
    // its arguments.
    if (fragment == null || !(fragment instanceof LanvoRaFragment)) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(R.id.container, LanvoRaFragment.newInstance(groupId, lanvoRa));
      transaction.commit();
      setActionBarTitle(from, R.string.events);
    }
  }

  @Override
  public void setActionBarTitle(Activity activity, int tag) {
    // Activities of other types keep their title unchanged.
    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).setActionBarTitleRes(tag);
    }
  }
}
