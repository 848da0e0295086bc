package app.di2;

import injector.Injector;
import media.MediaFragment;

/**
 * Injector for MediaFragment; Builder is its matching Injector.Creator type here.
 */
public interface MediaInjector extends Injector<MediaFragment>  {
  interface Builder extends Injector.Creator<MediaFragment> {
  }
}
