/*
 * Declares an AndroidInjector for GroupEditFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.group2.GroupEditFragment;
import dagger.android.AndroidInjector;

public interface AlbumInjector extends AndroidInjector<GroupEditFragment>  {
  interface Builder extends AndroidInjector.Factory<GroupEditFragment> {
  }
}
