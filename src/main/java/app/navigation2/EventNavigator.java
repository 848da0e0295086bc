/*
 * Launches the event, family and search screens and manages the agenda fragment in the events
 * container. Each open method builds an explicit Intent with string-keyed extras. Compose flows
 * start for a result with request code 104, and edit and config flows with 105. The fragment
 * methods all look up the agenda fragment by its simple class name, so showEventsFragment must run
 * before forwardActivityResult can work.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.config.ConfigEventScreen;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.events.search.SearchEventsActivity;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;

import agenda.AgendaFragment;

import app.tour.UiHelper;
import app.util.AppPreferences;

import java.util.ArrayList;

public class EventNavigator extends UiHelper {

	/**
	 * Package-private so that NavigatorInjector, in the same package, can assign it after
	 * construction.
	 */
	AppPreferences router;

	public EventNavigator() {
	}

	public void openFamily(Activity activity) {
		Intent intent = new Intent(activity, FamilyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The family entry points share one activity class and differ by this router_to extra (336
		// here, 337 and 343 in the others).
		intent.putExtra("router_to", 336);
		activity.startActivity(intent);
	}

	public void openEventCompose(Activity activity, Fragment fragment, String iFamilyMember) {
		ArrayList<String> mFamilyMembers = new ArrayList<>();
		// The compose screen takes a list of member ids, so the single id is wrapped in a
		// one-element list.
		mFamilyMembers.add(iFamilyMember);
		Intent intent = new Intent(activity, EventComposeActivity.class);
		intent.putExtra("family_member_id", (ArrayList<String>) mFamilyMembers);
		// Started from the activity, so the activity's onActivityResult gets code 104;
		// openEventComposeAtTime starts from the fragment instead.
		activity.startActivityForResult(intent, 104);
	}

	public void openEventComposeAtTime(Activity activity, Fragment fragment, String iFamilyMember, String timeStamp) {
		ArrayList<String> mFamilyMembers = new ArrayList<String>();
		mFamilyMembers.add(iFamilyMember);
		Intent intent = new Intent(activity, EventComposeActivity.class);
		intent.putExtra("family_member_id", (ArrayList<String>) mFamilyMembers);
		intent.putExtra("event_time", timeStamp);
		fragment.startActivityForResult(intent, 104);
	}

	public void openEditEvent(Activity activity, Fragment fragment, String iEvent) {
		Intent intent = new Intent(activity, EventComposeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Same activity as composing; the edit.event action plus event_id set this launch apart
		// from openEventCompose.
		intent.setAction("edit.event");
		intent.putExtra("event_id", iEvent);
		fragment.startActivityForResult(intent, 105);
	}

	public void openEventConfig(Activity activity, Fragment fragment, String iEvent) {
		Intent intent = new Intent(activity, EventComposeActivity.class);
		ConfigEventScreen configEventScreen = new ConfigEventScreen();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// putExtra with this object compiles only because ConfigEventScreen is Parcelable or
		// Serializable; it is sent with editing disabled and the config visible.
		configEventScreen.setEnabled(false);
		configEventScreen.setVisible(true);
		intent.putExtra("event_config", configEventScreen);
		intent.putExtra("event_id", iEvent);
		fragment.startActivityForResult(intent, 105);
	}

	public void openFamilyOverview(Activity activity) {
		// A null activity makes this a no-op instead of starting anything.
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, FamilyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("router_to", 337);
		activity.startActivity(intent);
	}

	public void openFamilyWithMembers(Activity activity, String familyId, String familyMemberId, String familyCreatorId) {
		Intent intent = new Intent(activity, FamilyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("router_to", 343);
		intent.putExtra("id_family", familyId);
		intent.putExtra("member_id_family", familyMemberId);
		intent.putExtra("family_creator_id", familyCreatorId);
		activity.startActivity(intent);
	}

	public void openSearchEvents(Activity activity, String userId, String userName) {
		Intent intent = new Intent(activity, SearchEventsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("user_id", userId);
		intent.putExtra("user_name", userName);
		activity.startActivity(intent);
	}

	// scroll: 1 slides in from the left, -1 from the right, 2 fades; anything else has no animation
	public void showEventsFragment(FragmentManager fragmentManager, String searchTerm, int scroll) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (scroll == 1) {
			transaction.setCustomAnimations(
					R.anim.slide_in_left,
					R.anim.slide_out_right
			);
		} else if (scroll == -1){
			transaction.setCustomAnimations(
					R.anim.slide_in_right,
					R.anim.slide_out_left
			);
		} else if (scroll == 2) {
			transaction.setCustomAnimations(
					R.anim.fscv_fade_in,
					R.anim.fscv_fade_out
			);
		}
		// The old agenda fragment is removed first, then replace adds a new one built from
		// searchTerm under the same tag, so later tag lookups find the new instance.
		Fragment fragment = fragmentManager.findFragmentByTag(AgendaFragment.class.getSimpleName());
		if (fragment != null) {
			transaction.remove(fragment);
		}
		transaction.replace(R.id.container_events, AgendaFragment.newInstance(searchTerm), AgendaFragment.class.getSimpleName());
		// commit() is asynchronous, so hasEventsFragment may not see the new fragment until
		// pending transactions run.
		transaction.commit();
	}

	public boolean hasEventsFragment(FragmentManager fragmentManager){
		Fragment fragment = fragmentManager.findFragmentByTag(AgendaFragment.class.getSimpleName());
		if (fragment!=null){
			if (fragment instanceof AgendaFragment){
				return true;
			}
		}
		return false;
	}

	public void forwardActivityResult(FragmentManager fragmentManager, int requestCode, int resultCode, Intent data) {
		Fragment fragment;
		fragment = fragmentManager.findFragmentByTag(AgendaFragment.class.getSimpleName());
		// The lookup has no null check, so the agenda fragment must already exist; otherwise this
		// throws NullPointerException.
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	public void updateEventsFragment(FragmentManager fragmentManager, String q) {
		Fragment fragment = fragmentManager.findFragmentByTag(AgendaFragment.class.getSimpleName());
		if (fragment!=null){
			if (fragment instanceof AgendaFragment) {
				AgendaFragment agendaFragment = (AgendaFragment) fragment;
				// Reuses the fragment on screen instead of rebuilding it; with no agenda fragment
				// present, the query is dropped.
				agendaFragment.search(q);
			}
		}
	}

	public View getMainView(Activity activity, int id) {
		if (activity != null) {
			// A null activity gives null; any activity other than MainActivity throws
			// ClassCastException here.
			return ((MainActivity) activity).showContainerView(id);
		}
		return null;
	}
}
