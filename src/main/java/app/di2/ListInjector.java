/*
 * Declares an AndroidInjector for CreateGroupFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.group2.CreateGroupFragment;
import dagger.android.AndroidInjector;

public interface ListInjector extends AndroidInjector<CreateGroupFragment>  {
  interface Builder extends AndroidInjector.Factory<CreateGroupFragment> {
  }
}
