package app.di2;

import fragments.CreditsFragment;
import injector.Injector;

/**
 * Injector for CreditsFragment; Builder is its matching Injector.Creator type here.
 */
public interface ShareInjector extends Injector<CreditsFragment>  {
  interface Builder extends Injector.Creator<CreditsFragment> {
  }
}
