/*
 * Declares an AndroidInjector for GroupMembersFragment, with a nested Factory that creates it.
 */
package app.di2;

import app.group.members.GroupMembersFragment;
import dagger.android.AndroidInjector;

public interface LoginInjector extends AndroidInjector<GroupMembersFragment>  {
  interface Builder extends AndroidInjector.Factory<GroupMembersFragment> {
  }
}
