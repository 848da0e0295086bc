package app.di2;

import fragments.PremiumFragment;
import injector.Injector;

/**
 * Injector for PremiumFragment; Builder is its matching Injector.Creator type here.
 */
public interface BadgeInjector extends Injector<PremiumFragment>  {
  interface Builder extends Injector.Creator<PremiumFragment> {
  }
}
