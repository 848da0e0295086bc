package app.di2;

import app.group2.CreateGroupFragment2;
import injector.Injector;

/**
 * Injector for CreateGroupFragment2; Builder is its matching Injector.Creator type.
 */
public interface NotificationInjector extends Injector<CreateGroupFragment2>  {
  interface Builder extends Injector.Creator<CreateGroupFragment2> {
  }
}
