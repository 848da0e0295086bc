package app.di2;

import confirmation.ConfirmationFragment;
import injector.Injector;

/**
 * Injector for ConfirmationFragment; Builder is its matching Injector.Creator type.
 */
public interface ChatInjector extends Injector<ConfirmationFragment>  {
  interface Builder extends Injector.Creator<ConfirmationFragment> {
  }
}
