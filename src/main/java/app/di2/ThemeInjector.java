/*
 * Declares an AndroidInjector for ConfirmationCodeFragment, with a nested Factory that creates it
 * from an instance.
 */
package app.di2;

import app.confirmation.ConfirmationCodeFragment;
import dagger.android.AndroidInjector;

public interface ThemeInjector extends AndroidInjector<ConfirmationCodeFragment>  {
  interface Builder extends AndroidInjector.Factory<ConfirmationCodeFragment> {
  }
}
