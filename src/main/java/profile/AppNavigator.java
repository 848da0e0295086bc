/*
 * Screen navigation helpers built on UiHelper. Each pop method looks at the fragment in the
 * container and, when it has the expected type, removes it and pops the back stack; popAnyFragment
 * tries all four. showProfile uses ProfileFragment's simple class name as both tag and back-stack
 * name, and the is...Shown methods look fragments up by that kind of tag. The open methods start
 * other activities through intents, and the last two switch MainActivity's toolbar style.
 */
package profile;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;
import com.evveria.app.ui.main.preferences.synchronization.SynchronizationActivityV2;
import com.evveria.app.ui.registration.RegistrationActivity;
import com.evveria.app.ui.tutorial.TutorialActivity;
import com.evveria.app.ui.tutorial.model.TutorialConfig;

import app.calendarsync.GoogleCalendarFragment;
import app.family2.FamilyDetailsFragment;
import app.injection.TutorialFragment;
import app.profile.ProfileFragment;
import app.tour.UiHelper;

public class AppNavigator extends UiHelper {

    /**
     * The fragment is removed and then the back stack is popped, so the entry that showProfile
     * added is consumed too; when the container holds another type or nothing, it returns false
     * and changes nothing.
     */
    public boolean popSettings(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof ProfileFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public boolean popFamily(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof FamilyDetailsFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public boolean popGoogleCalendar(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof GoogleCalendarFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Each result is stored before they are combined, so every check runs even after an earlier
     * one succeeds; the result is true if any of them removed a fragment.
     */
    public boolean popAnyFragment(FragmentManager fragmentManager) {
        boolean settings = popSettings(fragmentManager);
        boolean family = this.popFamily(fragmentManager);
        boolean calendarSubscription = popCalendarSubscription(fragmentManager);
        boolean googleCalendar = this.popGoogleCalendar(fragmentManager);
        return settings || family || calendarSubscription || googleCalendar;
    }

    /**
     * Matches TutorialFragment, the same type that isCalendarSubscriptionShown looks up by tag.
     */
    public boolean popCalendarSubscription(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof TutorialFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when ProfileFragment is already in the container, so repeated calls do not
     * stack copies; otherwise the profile is added over the current content, put on the back
     * stack, and the action bar shows an up arrow.
     */
    public void showProfile(Activity activity, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        if (fragment == null || !(fragment instanceof ProfileFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(
                    R.id.container,
                    ProfileFragment.newInstance(),
                    ProfileFragment.class.getSimpleName());
            transaction.addToBackStack(ProfileFragment.class.getSimpleName());
            transaction.commit();
            this.setActionBarHomeUp(activity, true);
        }
    }

    public void openContest(Activity activity) {
        activity.startActivity(new Intent(activity, ContestActivity.class));
    }

    public void openCredits(Activity activity) {
        activity.startActivity(new Intent(activity, CreditsActivity.class));
    }

    /**
     * SINGLE_TOP reuses a FamilyActivity already at the top of the task instead of starting
     * another; the router_to extra is passed with a fixed value.
     */
    public void openFamily(Activity activity) {
        Intent intent = new Intent(activity, FamilyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("router_to", 337);
        activity.startActivity(intent);
    }

    /**
     * The current activity is finished after registration starts, so back does not return to it.
     */
    public void openRegistration(Activity activity) {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
        activity.finish();
    }

    public void openPaywall(Activity activity) {
        activity.startActivity(new Intent(activity, PaywallActivityV2.class));
    }

    public void openSynchronization(Activity activity) {
        Intent intent = new Intent(activity, SynchronizationActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * The tutorial is started with a configuration marked as skippable.
     */
    public void openTutorial(Activity activity) {
        Intent intent = new Intent(activity, TutorialActivity.class);
        TutorialConfig configuration = new TutorialConfig();
        configuration.setSkippable(true);
        intent.putExtra("tutorial_config", configuration);
        activity.startActivity(intent);
    }

    /**
     * Looks the fragment up by tag rather than by container, so this is true whenever the
     * ProfileFragment added by showProfile is still attached, whichever fragment is on top.
     */
    public boolean isSettingsShown(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(ProfileFragment.class.getSimpleName());
        return fragment != null;
    }

    public boolean isFamilyShown(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(FamilyDetailsFragment.class.getSimpleName());
        return fragment != null;
    }

    public boolean isCalendarSubscriptionShown(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TutorialFragment.class.getSimpleName());
        return fragment != null;
    }

    /**
     * Only a MainActivity is affected; null or any other activity is ignored.
     */
    public void openMainSearch(Activity activity){
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity)activity).setStackToolbarStyle();
        }
    }

    /**
     * instanceof is false for null, so a null activity is ignored here as well.
     */
    public void closeMain(Activity activity){
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).setTabsToolbarStyle();
        }
    }

    /**
     * Sends plain text with the app name as the subject through a chooser; any exception is caught
     * and dropped, so a failed share shows nothing.
     */
    public void shareApp(Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.app_name));
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.invite_to_app));
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_link)));
        } catch (Exception e) {

        }
    }
}
