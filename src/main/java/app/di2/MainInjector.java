package app.di2;

import com.evveria.app.ui.main.MainActivity;
import injector.Injector;

/**
 * Injector for MainActivity; Builder is its matching Injector.Creator type here.
 */
public interface MainInjector extends Injector<MainActivity>  {
  interface Builder extends Injector.Creator<MainActivity> {
  }
}
