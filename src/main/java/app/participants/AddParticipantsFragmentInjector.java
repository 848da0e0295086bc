/*
 * Sets AddParticipantsFragment's package-private presenter from outside the class, before its
 * click handlers use it.
 */
package app.participants;

import app.family.FamilyNavigator;

public final class AddParticipantsFragmentInjector {
  public static void injectPresenter(AddParticipantsFragment instance, FamilyNavigator presenter) {
    instance.presenter = presenter;
  }
}
