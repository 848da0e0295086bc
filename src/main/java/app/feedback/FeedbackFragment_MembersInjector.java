/*
 * Dagger members injector for FeedbackFragment. Each static setter writes one of the fragment's
 * package-private fields, and all of them must be set before onCreateView reads them.
 */
package app.feedback;

import androidx.lifecycle.ViewModelProvider;

import app.document.Navigator;
import app.util.AppPreferences;

public final class FeedbackFragment_MembersInjector {
  public static void setViewModelFactory(FeedbackFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setGroupRouter(FeedbackFragment instance, Navigator groupRouter) {
    instance.groupRouter = groupRouter;
  }

  public static void setFeedbackTracker(FeedbackFragment instance, AppPreferences feedbackTracker) {
    instance.feedbackTracker = feedbackTracker;
  }
}
