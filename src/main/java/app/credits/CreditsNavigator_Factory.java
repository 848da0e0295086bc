/*
 * Dagger factory for CreditsNavigator. It has no dependencies, so each get() returns a new
 * instance.
 */
package app.credits;

import dagger.internal.Factory;

public final class CreditsNavigator_Factory implements Factory<CreditsNavigator> {
  @Override
  public CreditsNavigator get() {
    return newInstance();
  }

  public static CreditsNavigator newInstance() {
    return new CreditsNavigator();
  }
}
