/*
 * Shares one stateless instance whose get returns LocationModule's config. Every call builds a new
 * LocationConfig with async set to true.
 */
package app.di2;

import app.location.LocationConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationConfigFactory implements Factory<LocationConfig> {
  @Override
  public LocationConfig get() {
    return provideLocationConfig();
  }

  public static LocationConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationConfig provideLocationConfig() {
    return Preconditions.checkNotNull(LocationModule.provideLocationConfig());
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the instance is created once, on the first create call, with JVM class
     * initialization guarding concurrent callers.
     */
    private static final LocationConfigFactory INSTANCE = new LocationConfigFactory();
  }
}
