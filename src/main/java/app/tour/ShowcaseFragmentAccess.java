/*
 * Static setters that fill ShowcaseFragment's package-private tracker, settings and tourState
 * fields from outside the fragment. tourState and settings must be set before the tour methods or
 * isTourCompleted run.
 */
package app.tour;

import app.util.AnalyticsHelper;
import app.util.ConnectivityLiveData;
import app.util.TooltipPreferences;

public final class ShowcaseFragmentAccess {
    public static void setTracker(ShowcaseFragment fragment, AnalyticsHelper tracker) {
        fragment.tracker = tracker;
    }

    public static void setSettings(ShowcaseFragment fragment, ConnectivityLiveData settings) {
        fragment.settings = settings;
    }

    public static void setTourState(ShowcaseFragment fragment, TooltipPreferences tourState) {
        fragment.tourState = tourState;
    }
}
