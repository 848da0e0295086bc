/*
 * Hands out a new LocationRequest on each get by calling LocationModule.provideLocationRequest,
 * through a single shared factory instance.
 */
package app.di2;

import com.google.android.gms.location.LocationRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRequestFactory implements Factory<LocationRequest> {
  @Override
  public LocationRequest get() {
    return provideLocationRequest();
  }

  public static LocationRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationRequest provideLocationRequest() {
    // Fails with NullPointerException if the module returns null instead of passing null on.
    return Preconditions.checkNotNull(LocationModule.provideLocationRequest());
  }

  private static final class InstanceHolder {
    private static final LocationRequestFactory INSTANCE = new LocationRequestFactory();
  }
}
