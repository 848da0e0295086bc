/*
 * Gives the activity its navigator by writing the package-private presenter field before onCreate
 * reads it.
 */
package com.evveria.app.ui.events.participants;

import app.participants2.EventParticipantsNavigator;

public final class EventParticipantsActivityInjector {
  public static void injectPresenter(EventParticipantsActivity activity, EventParticipantsNavigator presenter) {
    activity.presenter = presenter;
  }
}
