/*
 * Declares an AndroidInjector for AppService, with a nested Factory creating it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import service.AppService;

public interface ServiceInjector extends AndroidInjector<AppService>  {
  interface Builder extends AndroidInjector.Factory<AppService> {
  }
}
