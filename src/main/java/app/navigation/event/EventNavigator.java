/*
 * Routes event screens into the activity's container and opens related activities and map links.
 * Screen methods check the container's current fragment and skip work when that type is already
 * shown, then commit a transaction and set the action bar title. Create-event and the detail
 * screens replace the content, and the detail methods also clear the back stack. Update screens
 * are added on top, and only the by-id variant records a back-stack entry. Group opening, sharing
 * and maps go through intents.
 */
package app.navigation.event;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.add.create.CreateGroupActivity;

import app.event.EditEventFragment;
import app.event.compose.EventEditFragment;
import app.event.detail.EventDetailFragment;
import app.tour.ShowcaseFragment;
import app.tour.SingleLiveEvent;
import app.tour.UiHelper;

public class EventNavigator extends UiHelper {

  private final SingleLiveEvent<Integer> lastResult = new SingleLiveEvent<>();

  /**
   * Gives the title resource for whatever fills the container. A ShowcaseFragment supplies its own
   * getTitleRes value. An empty container (null fails instanceof) or any other fragment yields
   * app_name.
   */
  public int currentTitleRes(final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (current instanceof ShowcaseFragment) {
      return ((ShowcaseFragment) current).getTitleRes();
    }
    return R.string.app_name;
  }

  public void showCreateEvent(final Activity activity,
      final FragmentManager fragmentManager, final boolean forGroup) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    // A null current fails instanceof, so an empty container still receives the screen.
    if (!(current instanceof EventEditFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.replace(R.id.container, EventEditFragment.Companion.newInstance());
      ft.commit();
      // Example: forGroup true sets create_group_event; false sets create_event.
      setActionBarTitle(activity, forGroup ? R.string.create_group_event : R.string.create_event);
    }
  }

  public void shareEvent(Fragment fragment) {
    // A null fragment is ignored. Otherwise CreateGroupActivity starts with action share.event and
    // group_after_create set to false.
    if (fragment != null) {
      Intent shareIntent = new Intent(fragment.getContext(), CreateGroupActivity.class);
      shareIntent.putExtra("group_after_create", false);
      shareIntent.setAction("share.event");
      fragment.startActivity(shareIntent);
    }
  }

  public void showEventDetails(final Activity activity,
      final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (!(current instanceof EventDetailFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.replace(R.id.container, EventDetailFragment.Companion.newInstance(null, false, false));
      ft.commit();
      setActionBarTitle(activity, R.string.event_details);

      // commit and popBackStack are both queued and run in order. The details screen is in place
      // before every back-stack entry, back to and including the oldest, is undone. The replace
      // itself was not added to the stack, so it stays.
      popBackStack(fragmentManager);
    }
  }

  public void showEventDetailsPrimary(final Activity activity,
      final FragmentManager fragmentManager, String eventKey,
      Boolean isCurrentUserPrimary) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (!(current instanceof EventDetailFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      // The flag goes in the second argument and the third is false; the secondary variant swaps
      // these positions.
      ft.replace(R.id.container,
          EventDetailFragment.Companion.newInstance(eventKey, isCurrentUserPrimary, false));
      ft.commit();
      setActionBarTitle(activity, R.string.event_details);

      popBackStack(fragmentManager);
    }
  }

  public void showEventDetailsSecondary(final Activity activity,
      final FragmentManager fragmentManager, String eventKey,
      Boolean isCurrentUserPrimary) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (!(current instanceof EventDetailFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.replace(R.id.container,
          EventDetailFragment.Companion.newInstance(eventKey,false, isCurrentUserPrimary));
      ft.commit();
      setActionBarTitle(activity, R.string.event_details);

      popBackStack(fragmentManager);
    }
  }

  public void showUpdateEvent(final Activity activity,
      final FragmentManager fragmentManager) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (!(current instanceof EditEventFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      // Added on top of the current content without a back-stack entry, so Back does not undo this
      // add.
      ft.add(R.id.container, EditEventFragment.Companion.newInstance(null));
      ft.commit();
      setActionBarTitle(activity, R.string.update_event_title);
    }
  }

  public void showUpdateEventById(final Activity activity,
      final FragmentManager fragmentManager, String id) {
    Fragment current = fragmentManager.findFragmentById(R.id.container);

    if (!(current instanceof EditEventFragment)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(R.id.container, EditEventFragment.Companion.newInstance(id));
      // This back-stack entry lets Back remove the edit screen and show what lay beneath it.
      ft.addToBackStack(null);
      ft.commit();
      setActionBarTitle(activity, R.string.update_event_title);
    }
  }

  public void openGroup(final Activity a, String groupId) {
    Intent groupActivity = new Intent(a, GroupActivityV2.class);
    groupActivity.putExtra("group_id", groupId);
    // router_from carries the simple class name of the calling activity.
    groupActivity.putExtra("router_from", a.getClass().getSimpleName());
    a.startActivity(groupActivity);
  }

  public void openMapApp(final Activity a, String link) {
    Log.d("location", "openMapApp " + link);
    Uri gmmIntentUri = Uri.parse(link);
    Log.d("uri", "openMapApp " + gmmIntentUri);

    // If no installed app handles ACTION_VIEW for this Uri, startActivity throws
    // ActivityNotFoundException.
    Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    a.startActivity(intent);
  }

  /**
   * Pops the back stack up to and including its first entry.
   */
  private void popBackStack(final FragmentManager fragmentManager) {
    // Entry 0 is the oldest, so popping its id inclusively undoes every entry; with entries A, B
    // and C, all three are popped. An empty stack is left alone because getBackStackEntryAt(0)
    // would fail.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
          FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  /** The screens' titles are string resources. */
  public void setActionBarTitle(Activity activity, int titleRes) {
    // Each screen method in this class sets its title through here.
    setActionBarTitleRes(activity, titleRes);
  }
}
