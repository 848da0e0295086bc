/*
 * Declares an AndroidInjector for PremiumFragment, with a nested Factory that creates it.
 */
package app.di2;

import fragments.PremiumFragment;
import dagger.android.AndroidInjector;

public interface BadgeInjector extends AndroidInjector<PremiumFragment>  {
  interface Builder extends AndroidInjector.Factory<PremiumFragment> {
  }
}
