package app.di2;

import com.evveria.app.ui.main.preferences.contest.ContestFragment;
import injector.Injector;

/**
 * Injector for ContestFragment; Builder is its matching Injector.Creator type.
 */
public interface ContestPreferencesInjector extends Injector<ContestFragment>  {
  interface Builder extends Injector.Creator<ContestFragment> {
  }
}
