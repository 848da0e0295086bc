package app.di2;

import app.group2.PollFragment;
import injector.Injector;

/**
 * Injector for PollFragment; Builder is its matching Injector.Creator type here.
 */
public interface PollInjector extends Injector<PollFragment>  {
  interface Builder extends Injector.Creator<PollFragment> {
  }
}
