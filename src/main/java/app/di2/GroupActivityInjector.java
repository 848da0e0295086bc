/*
 * Declares an AndroidInjector for GroupActivity, with a nested Factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.group.details.GroupActivity;
import dagger.android.AndroidInjector;

public interface GroupActivityInjector extends AndroidInjector<GroupActivity>  {
  interface Builder extends AndroidInjector.Factory<GroupActivity> {
  }
}
