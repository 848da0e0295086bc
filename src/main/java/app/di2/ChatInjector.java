/*
 * Declares an AndroidInjector for ConfirmationFragment, with a nested Factory that creates it.
 */
package app.di2;

import confirmation.ConfirmationFragment;
import dagger.android.AndroidInjector;

public interface ChatInjector extends AndroidInjector<ConfirmationFragment>  {
  interface Builder extends AndroidInjector.Factory<ConfirmationFragment> {
  }
}
