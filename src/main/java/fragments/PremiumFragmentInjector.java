/*
 * Sets the package-private navigator field of a PremiumFragment.
 */
package fragments;

public final class PremiumFragmentInjector {
  public static void injectNavigator(PremiumFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
