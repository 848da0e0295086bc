/*
 * Injects the navigator into the fragment's package-private navigator field.
 */
package app.group.options;

public final class GroupOptionsBinder {

  public static void bindNavigator(final GroupOptionsFragment target,
      final GroupNavigator navigator) {
    target.navigator = navigator;
  }
}
