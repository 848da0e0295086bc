/*
 * Declares an AndroidInjector for GroupParticipantListActivity, with a nested Factory that creates
 * it from an instance.
 */
package app.di2;

import com.evveria.app.ui.group.details.sections.participants.GroupParticipantListActivity;
import dagger.android.AndroidInjector;

public interface GroupParticipantListInjector extends AndroidInjector<GroupParticipantListActivity>  {
  interface Builder extends AndroidInjector.Factory<GroupParticipantListActivity> {
  }
}
