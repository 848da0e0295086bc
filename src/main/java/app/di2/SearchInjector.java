/*
 * Declares an AndroidInjector for NewsFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.news2.NewsFragment;
import dagger.android.AndroidInjector;

public interface SearchInjector extends AndroidInjector<NewsFragment>  {
  interface Builder extends AndroidInjector.Factory<NewsFragment> {
  }
}
