/*
 * Declares an AndroidInjector for StoreFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.group2.StoreFragment;
import dagger.android.AndroidInjector;

public interface StoreInjector extends AndroidInjector<StoreFragment>  {
  interface Builder extends AndroidInjector.Factory<StoreFragment> {
  }
}
