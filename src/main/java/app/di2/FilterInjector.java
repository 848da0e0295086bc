package app.di2;

import app.event.compose.EventEditFragment;
import injector.Injector;

/**
 * Injector for EventEditFragment; Builder is its matching Injector.Creator type.
 */
public interface FilterInjector extends Injector<EventEditFragment>  {
  interface Builder extends Injector.Creator<EventEditFragment> {
  }
}
