package app.di2;

import com.evveria.app.ui.group.details.sections.history.HistoryGroupActivity;
import injector.Injector;

/**
 * Injector for HistoryGroupActivity; Builder is its matching Injector.Creator type.
 */
public interface HistoryGroupInjector extends Injector<HistoryGroupActivity>  {
  interface Builder extends Injector.Creator<HistoryGroupActivity> {
  }
}
