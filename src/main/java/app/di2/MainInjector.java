/*
 * Declares an AndroidInjector for MainActivity, with a nested Factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainInjector extends AndroidInjector<MainActivity>  {
  interface Builder extends AndroidInjector.Factory<MainActivity> {
  }
}
