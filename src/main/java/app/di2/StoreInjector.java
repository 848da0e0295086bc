package app.di2;

import app.group2.StoreFragment;
import injector.Injector;

/**
 * Injector for StoreFragment; Builder is its matching Injector.Creator type here.
 */
public interface StoreInjector extends Injector<StoreFragment>  {
  interface Builder extends Injector.Creator<StoreFragment> {
  }
}
