package app.di2;

import app.group2.GroupEditFragment;
import injector.Injector;

/**
 * Injector for GroupEditFragment; Builder is its matching Injector.Creator type.
 */
public interface AlbumInjector extends Injector<GroupEditFragment>  {
  interface Builder extends Injector.Creator<GroupEditFragment> {
  }
}
