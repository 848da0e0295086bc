package app.di2;

import app.invite.InviteContactsFragment;
import injector.Injector;

/**
 * Injector for InviteContactsFragment; Builder is its matching Injector.Creator type.
 */
public interface PaymentInjector extends Injector<InviteContactsFragment>  {
  interface Builder extends Injector.Creator<InviteContactsFragment> {
  }
}
