package app.di2;

import com.evveria.app.ui.group.add.join.JoinGroupActivity;
import injector.Injector;

/**
 * Injector for JoinGroupActivity; Builder is its matching Injector.Creator type.
 */
public interface JoinGroupInjector extends Injector<JoinGroupActivity>  {
  interface Builder extends Injector.Creator<JoinGroupActivity> {
  }
}
