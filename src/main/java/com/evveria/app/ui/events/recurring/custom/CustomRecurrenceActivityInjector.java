/*
 * Writes the activity's package-private presenter field, which onCreate uses to show the editor.
 */
package com.evveria.app.ui.events.recurring.custom;

import app.recurrence.RecurrencePickerFragment;

public final class CustomRecurrenceActivityInjector {
  public static void injectPresenter(CustomRecurrenceActivity activity, RecurrencePickerFragment presenter) {
    activity.presenter = presenter;
  }
}
