/*
 * Declares an AndroidInjector for FeedbackFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.feedback.FeedbackFragment;
import dagger.android.AndroidInjector;

public interface ReminderInjector extends AndroidInjector<FeedbackFragment>  {
  interface Builder extends AndroidInjector.Factory<FeedbackFragment> {
  }
}
