package app.di2;

import app.confirmation.ConfirmationCodeFragment;
import injector.Injector;

/**
 * Injector for ConfirmationCodeFragment; Builder is its matching Injector.Creator type.
 */
public interface ThemeInjector extends Injector<ConfirmationCodeFragment>  {
  interface Builder extends Injector.Creator<ConfirmationCodeFragment> {
  }
}
