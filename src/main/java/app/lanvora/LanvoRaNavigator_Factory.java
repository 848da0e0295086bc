/*
 * Dagger factory that builds a new LanvoRaNavigator on each get call, with no dependencies.
 */
package app.lanvora;

import dagger.internal.Factory;

public final class LanvoRaNavigator_Factory implements Factory<LanvoRaNavigator> {
  @Override
  public LanvoRaNavigator get() {
    return newInstance();
  }

  public static LanvoRaNavigator newInstance() {
    return new LanvoRaNavigator();
  }
}
