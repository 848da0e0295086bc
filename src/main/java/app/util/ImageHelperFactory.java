/*
 * Dagger factory for ImageHelper. get pulls the Application from the provider and passes it to
 * newInstance, creating a new ImageHelper on each call; create wraps a provider, and newInstance
 * builds directly from an Application.
 */
package app.util;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageHelperFactory implements Factory<ImageHelper> {
  private final Provider<Application> applicationProvider;

  public ImageHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageHelper get() {
    return newInstance(applicationProvider.get());
  }

  public static ImageHelperFactory create(Provider<Application> applicationProvider) {
    return new ImageHelperFactory(applicationProvider);
  }

  public static ImageHelper newInstance(Application application) {
    return new ImageHelper(application);
  }
}
