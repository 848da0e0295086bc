/*
 * Declares an AndroidInjector for the preferences ContestFragment, with a nested Factory that
 * creates it.
 */
package app.di2;

import com.evveria.app.ui.main.preferences.contest.ContestFragment;
import dagger.android.AndroidInjector;

public interface ContestPreferencesInjector extends AndroidInjector<ContestFragment>  {
  interface Builder extends AndroidInjector.Factory<ContestFragment> {
  }
}
