/*
 * Sets the package-private navigator field of an AddEventsFragment.
 */
package fragments;

public final class AddEventsFragmentInjector {
  public static void injectNavigator(AddEventsFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
