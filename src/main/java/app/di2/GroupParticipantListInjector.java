package app.di2;

import com.evveria.app.ui.group.details.sections.participants.GroupParticipantListActivity;
import injector.Injector;

/**
 * Injector for GroupParticipantListActivity; Builder is its matching Injector.Creator type.
 */
public interface GroupParticipantListInjector extends Injector<GroupParticipantListActivity>  {
  interface Builder extends Injector.Creator<GroupParticipantListActivity> {
  }
}
