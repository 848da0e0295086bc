/*
 * Declares an AndroidInjector for CreditsFragment, with a nested Factory that creates it.
 */
package app.di2;

import fragments.CreditsFragment;
import dagger.android.AndroidInjector;

public interface ShareInjector extends AndroidInjector<CreditsFragment>  {
  interface Builder extends AndroidInjector.Factory<CreditsFragment> {
  }
}
