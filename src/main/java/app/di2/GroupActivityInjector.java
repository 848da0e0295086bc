package app.di2;

import com.evveria.app.ui.group.details.GroupActivity;
import injector.Injector;

/**
 * Injector for GroupActivity; Builder is its matching Injector.Creator.
 */
public interface GroupActivityInjector extends Injector<GroupActivity>  {
  /**
   * Creator that yields the GroupActivity injector; declares no extra members.
   */
  interface Builder extends Injector.Creator<GroupActivity> {
  }
}
