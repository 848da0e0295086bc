/*
 * Declares an AndroidInjector for PollFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.group2.PollFragment;
import dagger.android.AndroidInjector;

public interface PollInjector extends AndroidInjector<PollFragment>  {
  interface Builder extends AndroidInjector.Factory<PollFragment> {
  }
}
