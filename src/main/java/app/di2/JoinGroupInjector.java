/*
 * Declares an AndroidInjector for JoinGroupActivity, with a nested Factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.group.add.join.JoinGroupActivity;
import dagger.android.AndroidInjector;

public interface JoinGroupInjector extends AndroidInjector<JoinGroupActivity>  {
  interface Builder extends AndroidInjector.Factory<JoinGroupActivity> {
  }
}
