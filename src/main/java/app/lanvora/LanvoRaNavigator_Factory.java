package app.lanvora;

import wk.d_2;

public final class LanvoRaNavigator_Factory implements d_2<LanvoRaNavigator> {
  @Override
  public LanvoRaNavigator get() {
    // Every call builds a new navigator; no instance is shared.
    return newInstance();
  }

  public static LanvoRaNavigator newInstance() {
    return new LanvoRaNavigator();
  }
}
