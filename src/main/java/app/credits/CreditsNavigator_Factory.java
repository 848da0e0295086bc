package app.credits;

import wk.d_2;

/**
 * Has no dependencies. Every get() returns a new CreditsNavigator.
 */
public final class CreditsNavigator_Factory implements d_2<CreditsNavigator> {
  @Override
  public CreditsNavigator get() {
    return newInstance();
  }

  public static CreditsNavigator newInstance() {
    return new CreditsNavigator();
  }
}
