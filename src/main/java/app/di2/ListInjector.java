package app.di2;

import app.group2.CreateGroupFragment;
import injector.Injector;

/**
 * Injector for CreateGroupFragment; Builder is its matching Injector.Creator type.
 */
public interface ListInjector extends Injector<CreateGroupFragment>  {
  interface Builder extends Injector.Creator<CreateGroupFragment> {
  }
}
