/*
 * Declares an AndroidInjector for CreateGroupFragment2, with a nested Factory that creates it.
 */
package app.di2;

import app.group2.CreateGroupFragment2;
import dagger.android.AndroidInjector;

public interface NotificationInjector extends AndroidInjector<CreateGroupFragment2>  {
  interface Builder extends AndroidInjector.Factory<CreateGroupFragment2> {
  }
}
