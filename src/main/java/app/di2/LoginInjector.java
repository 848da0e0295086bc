package app.di2;

import app.group.members.GroupMembersFragment;
import injector.Injector;

/**
 * Injector for GroupMembersFragment; Builder is its matching Injector.Creator type.
 */
public interface LoginInjector extends Injector<GroupMembersFragment>  {
  interface Builder extends Injector.Creator<GroupMembersFragment> {
  }
}
