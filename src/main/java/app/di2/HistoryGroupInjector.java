/*
 * Declares an AndroidInjector for HistoryGroupActivity, with a nested Factory that creates it from
 * an instance.
 */
package app.di2;

import com.evveria.app.ui.group.details.sections.history.HistoryGroupActivity;
import dagger.android.AndroidInjector;

public interface HistoryGroupInjector extends AndroidInjector<HistoryGroupActivity>  {
  interface Builder extends AndroidInjector.Factory<HistoryGroupActivity> {
  }
}
