/*
 * Switches the contest screens inside the R.id.container view of the FragmentManager it is given,
 * and sets the action bar title through setActionBarTitle from UiHelper. Each show method first
 * looks up the fragment now in the container and does nothing if it is already of the target type,
 * so repeated taps do not stack copies. The description, gift and finish screens are added over
 * the current fragment and placed on the back stack, so Back pops them off again. The ranking
 * screen replaces what is in the container. The remaining methods set a ContestActivity's nav
 * icon, start a share chooser, finish the activity or open the system settings page for this app.
 */
package contest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;
import com.evveria.app.ui.main.preferences.contest.ContestFragment;
import com.evveria.app.ui.main.preferences.model.DescriptionConfig;

import app.invite3.InviteContactsFragment;
import app.tour.ShowcaseFragment;
import app.tour.UiHelper;

public class ContestNavigator extends UiHelper {

	public void showDescription(Activity activity, FragmentManager fm, DescriptionConfig config) {
		Fragment f = fm.findFragmentById(R.id.container);

		// instanceof is false for null, so this test reduces to !(f instanceof
		// ContestInfoFragment). The description and gift screens are both ContestInfoFragment, so
		// while either one is on top, neither can be opened.
		if (f == null || (f != null && !(f instanceof ContestInfoFragment))) {
			FragmentTransaction t = fm.beginTransaction();

			// add keeps the current fragment under the new one; the tag is the class's simple
			// name.
			t.add(R.id.container, ContestInfoFragment.newDescriptionInstance(config),
					ContestInfoFragment.class.getSimpleName());
			// With a back stack entry, Back reverses this add and shows the fragment underneath
			// again.
			t.addToBackStack(null);
			t.commit();
			setActionBarTitle(activity, R.string.contest_screen_how_does_it_work);
		}
	}

	public void showGift(Activity activity, FragmentManager fm) {
		Fragment f = fm.findFragmentById(R.id.container);

		// This uses the same type test as showDescription, because the gift screen is also a
		// ContestInfoFragment.
		if (f == null || (f != null && !(f instanceof ContestInfoFragment))) {
			FragmentTransaction t = fm.beginTransaction();

			t.add(R.id.container, ContestInfoFragment.newGiftInstance(), ContestInfoFragment.class
					.getSimpleName());
			t.addToBackStack(null);
			t.commit();
			setActionBarTitle(activity, R.string.contest_finish_screen_get_gift);
		}
	}

	public void showRanking(Activity activity, FragmentManager fm, ContestStatus status) {
		Fragment f = fm.findFragmentById(R.id.container);

		// Skipped when a ContestFragment is already shown; unlike the other paths, this one makes
		// no addToBackStack(null) call.
		if (f == null || (f != null && !(f instanceof ContestFragment)) ) {
			FragmentTransaction t = fm.beginTransaction();

			// replace removes every fragment currently added to the container before adding the
			// ranking fragment.
			t.replace(R.id.container, ContestFragment.newInstance(status), ContestFragment.class
					.getSimpleName());
			t.commit();
			setActionBarTitle(activity, R.string.contest_screen_title);
		}
	}

	public void showFinish(Activity activity, FragmentManager fm) {
		Fragment f = fm.findFragmentById(R.id.container);

		if (f == null || (f != null && !(f instanceof InviteContactsFragment))) {
			FragmentTransaction t = fm.beginTransaction();
			// The new fragment's getTitleRes() value is passed on as the title resource.
			ShowcaseFragment fin = InviteContactsFragment.newInstance();

			t.add(R.id.container, fin, InviteContactsFragment
					.class.getSimpleName());
			t.addToBackStack(null);
			t.commit();
			// Only a ContestActivity host has its progress hidden; with any other activity this
			// step is skipped.
			if (activity instanceof ContestActivity) {
				((ContestActivity) activity).hideProgress();
			}
			setActionBarTitle(activity, fin.getTitleRes());
		}
	}

	/**
	 * openContestDetails only changes the navigation icon, and only on a ContestActivity; for any
	 * other activity it does nothing.
	 */
	public void openContestDetails(Activity activity) {
		if (activity instanceof ContestActivity) {
			((ContestActivity)activity).setNavIconPrimary();
		}
	}

	public void openContestHelp(Activity activity) {
		if (activity instanceof ContestActivity) {
			((ContestActivity)activity).setNavIconSecondary();
		}
	}

	public void shareApp(Activity activity) {
		try {
			// The chooser lets the user pick the target app for a plain-text message, whose
			// subject is the app name and whose body is the invite text.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
			String shareMessage = activity.getString(R.string.invite_to_app);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string
					.share_link)));
		} catch (Exception e) {
		}
	}

	@Override
	public void closeActivity(Activity activity) {
		// A null activity is ignored, so callers may pass one that is already gone.
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void openAppSettings(Activity activity) {
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// A "package" URI built from this app's package name makes the settings action open this
		// app's own details page.
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivity(intent);
	}
}
