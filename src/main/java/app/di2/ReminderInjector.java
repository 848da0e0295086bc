package app.di2;

import app.feedback.FeedbackFragment;
import injector.Injector;

/**
 * Injector for FeedbackFragment; Builder is its matching Injector.Creator type.
 */
public interface ReminderInjector extends Injector<FeedbackFragment>  {
  interface Builder extends Injector.Creator<FeedbackFragment> {
  }
}
