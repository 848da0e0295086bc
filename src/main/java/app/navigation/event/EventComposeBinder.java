/*
 * Stores the event navigator in the compose activity's router field.
 */
package app.navigation.event;

import com.evveria.app.ui.events.EventComposeActivity;

public final class EventComposeBinder {

  public static void bindNavigator(final EventComposeActivity target,
      final EventNavigator router) {
    target.router = router;
  }
}
