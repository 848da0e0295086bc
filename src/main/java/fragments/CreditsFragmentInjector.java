/*
 * Sets the package-private navigator field of a CreditsFragment.
 */
package fragments;

public final class CreditsFragmentInjector {
  public static void injectNavigator(CreditsFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
