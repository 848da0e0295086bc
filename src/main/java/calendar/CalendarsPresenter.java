/*
 * Both show methods hand a freshly made fragment to show, which adds it to R.id.container under
 * its class's simple name. The activity argument plays no part in either method. show adds only
 * when the container is empty, so a fragment restored after a configuration change stays in place.
 */
package calendar;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.muehlemann.evveria.app.R;

import app.calendarsync.GoogleCalendarFragment;
import app.injection.TutorialFragment;
import app.tour.UiHelper;

/**
 * Shows CalendarsActivity's screen in its container: Google account sync (GoogleCalendarFragment) or
 * the calendar feed to subscribe to from Outlook and others (TutorialFragment).
 */
public class CalendarsPresenter extends UiHelper {

    public void showGoogleCalendar(Activity activity, FragmentManager fragmentManager) {
        show(fragmentManager, GoogleCalendarFragment.newInstance());
    }

    /** The feed link comes from the user the screen loads itself, so link is not needed here. */
    public void showOutlookCalendar(Activity activity, FragmentManager fragmentManager, String link) {
        show(fragmentManager, TutorialFragment.Companion.newInstance());
    }

    private void show(FragmentManager fragmentManager, Fragment screen) {
        // Because of this check, a later call never swaps one screen for the other: whichever
        // fragment is already in the container remains.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, screen, screen.getClass().getSimpleName())
                    .commit();
        }
    }
}
