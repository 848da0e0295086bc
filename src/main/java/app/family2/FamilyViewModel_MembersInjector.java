/*
 * Sets FamilyViewModel's package-private tracker and repository fields directly on an already
 * constructed instance.
 */
package app.family2;

import app.util.AppPreferences;

import document.DocumentJobHolder;

public final class FamilyViewModel_MembersInjector {
  public static void injectTracker(FamilyViewModel instance, AppPreferences tracker) {
    instance.tracker = tracker;
  }

  public static void injectRepository(FamilyViewModel instance, DocumentJobHolder repository) {
    instance.repository = repository;
  }
}
