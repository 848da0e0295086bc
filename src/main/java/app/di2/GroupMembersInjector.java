package app.di2;

import com.evveria.app.ui.group.members.GroupMembersActivity;
import injector.Injector;

/**
 * Injector for GroupMembersActivity; Builder is its matching Injector.Creator type.
 */
public interface GroupMembersInjector extends Injector<GroupMembersActivity>  {
  interface Builder extends Injector.Creator<GroupMembersActivity> {
  }
}
