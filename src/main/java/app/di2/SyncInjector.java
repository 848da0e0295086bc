package app.di2;

import app.event.EditEventFragment;
import injector.Injector;

/**
 * Injector for EditEventFragment; Builder is its matching Injector.Creator type.
 */
public interface SyncInjector extends Injector<EditEventFragment>  {
  interface Builder extends Injector.Creator<EditEventFragment> {
  }
}
