/*
 * Switches the activity's container between the event participants list and the add-participants
 * screen, updating the action bar title and options menu on each switch. Refresh calls are
 * forwarded only when the activity is an EventParticipantsActivity and do nothing for any other
 * activity. Other helpers wrap the base UiHelper's keyboard, toast and title methods.
 */
package app.participants2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.events.participants.EventParticipantsActivity;

import app.event.participants.EventParticipantsFragment;
import app.tour.UiHelper;
import ui.participants.AddParticipantsFragment;

public class EventParticipantsNavigator extends UiHelper {

	@Override
	public void hideActionBar(Activity activity) {
		// The base behaviour runs first, then the participants list is refreshed when the activity
		// is the participants screen.
		super.hideActionBar(activity);
		if (activity instanceof EventParticipantsActivity) {
			((EventParticipantsActivity) activity).refreshParticipants();
		}
	}

	public void showAddParticipantsFragment(Activity activity, FragmentManager fm, String eventUid) {
		Fragment fragment = fm.findFragmentById(R.id.container);
		// Only replaces the fragment when the container holds something else, so a repeated call
		// does not rebuild a screen already shown.
		if (fragment == null || (!(fragment instanceof AddParticipantsFragment))) {
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.container, AddParticipantsFragment.newInstance(eventUid));
			// commit is not immediate, so findFragmentById called straight after may still return
			// the previous fragment.
			fragmentTransaction.commit();
			// The activity is refreshed for add mode after the transaction is queued, and only for
			// EventParticipantsActivity.
			refreshParticipantsActivity(activity);
			setActionBarTitle(activity, R.string.add_participants_event);
			// Asks the activity to rebuild its options menu so the menu matches the newly shown
			// screen.
			activity.invalidateOptionsMenu();
		}
	}

	public void showParticipantsFragment(Activity activity, FragmentManager fm, String eventUid) {
		Fragment fragment = fm.findFragmentById(R.id.container);
		if (fragment == null || (!(fragment instanceof EventParticipantsFragment))) {
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.container, EventParticipantsFragment.newInstance(eventUid));
			fragmentTransaction.commit();
			// No refresh happens here; openEventParticipants adds one after this call.
			setActionBarTitle(activity, R.string.participants_event);
			activity.invalidateOptionsMenu();
		}
	}

	public void refreshParticipantsActivity(Activity activity) {
		if (activity instanceof EventParticipantsActivity) {
			((EventParticipantsActivity) activity).refreshForAddParticipants();
		}
	}

	public boolean isAddParticipantsShown(FragmentManager fm) {
		Fragment fragment = fm.findFragmentById(R.id.container);
		// True only while the add screen is what the container holds, as looked up by the
		// container's id.
		return (fragment != null && (fragment instanceof AddParticipantsFragment));
	}

	public void refreshParticipants(Activity activity) {
		if (activity instanceof EventParticipantsActivity) {
			((EventParticipantsActivity) activity).refreshParticipants();
		}
	}

	/** Back from the add screen to the event's participants. */
	public void openEventParticipants(Activity activity, FragmentManager fm, String eventUid) {
		// If the list is already shown this switch does nothing, but the refresh below still runs.
		showParticipantsFragment(activity, fm, eventUid);
		refreshParticipants(activity);
	}

	/** A participant typed in by hand is being added: the keyboard goes. */
	public void onManualParticipantAdded(Activity activity) {
		hideKeyboard(activity);
	}

	/** A participant has no profile screen of their own: their name is shown. */
	public void openMemberProfile(Context context, String name) {
		showToastText(context, name);
	}

	/** The screens' titles are string resources. */
	public void setActionBarTitle(Activity activity, int titleRes) {
		setActionBarTitleRes(activity, titleRes);
	}
}
