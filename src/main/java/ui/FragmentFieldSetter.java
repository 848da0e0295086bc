/*
 * Static setters that fill EventsFragment's package-private dependency fields from outside the
 * class. viewModelFactory is read in onViewCreated and the navigator on the first click or title
 * build, so the matching setter must run before those.
 */
package ui;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.EventNavigator;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

public final class FragmentFieldSetter
{
    public static void setRootRouter(EventsFragment dstTarget, AnalyticsHelper arg) {
        dstTarget.rootRouter = arg;
    }

    public static void setEventRepository(EventsFragment dstTarget, AppPreferences arg) {
        dstTarget.eventRepository = arg;
    }

    public static void setNavigator(EventsFragment dstTarget, EventNavigator arg) {
        dstTarget.navigator = arg;
    }

    public static void setViewModelFactory(EventsFragment dstTarget, ViewModelProvider.Factory arg) {
        dstTarget.viewModelFactory = arg;
    }
}
