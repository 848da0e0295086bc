/*
 * Declares an AndroidInjector for MediaFragment, with a nested Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import media.MediaFragment;

public interface MediaInjector extends AndroidInjector<MediaFragment>  {
  interface Builder extends AndroidInjector.Factory<MediaFragment> {
  }
}
