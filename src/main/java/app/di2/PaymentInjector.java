/*
 * Declares an AndroidInjector for InviteContactsFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.invite3.InviteContactsFragment;
import dagger.android.AndroidInjector;

public interface PaymentInjector extends AndroidInjector<InviteContactsFragment>  {
  interface Builder extends AndroidInjector.Factory<InviteContactsFragment> {
  }
}
