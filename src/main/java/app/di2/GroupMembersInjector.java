/*
 * Declares an AndroidInjector for GroupMembersActivity, with a nested Factory that creates it.
 */
package app.di2;

import com.evveria.app.ui.group.members.GroupMembersActivity;
import dagger.android.AndroidInjector;

public interface GroupMembersInjector extends AndroidInjector<GroupMembersActivity>  {
  interface Builder extends AndroidInjector.Factory<GroupMembersActivity> {
  }
}
