/*
 * Assigns the navigator directly into the fragment's package-private field, which is why this
 * class sits in the same package.
 */
package app.document.ui;

import app.ui.navigation.AppNavigator;

public final class DocumentDetailFragmentMembersInjector {
  public static void injectPresenter(DocumentDetailFragment instance, AppNavigator presenter) {
    instance.presenter = presenter;
  }
}
