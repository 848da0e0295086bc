/*
 * Callbacks through which the group-members models report taps and long presses, passing the
 * tapped Creator or the group code where needed.
 */
package app.group.members2;

import com.evveria.app.data.base.Creator;

public interface GroupMembersListener {

   void onInviteClick();

   void onMembersClick();

   void onMemberClick(Creator creator);

   void onMoreClick();

   void onEditClick();

   void onCodeLongClick(String code);

   void onAdminClick();

   void onDetailsClick();

   void onShareClick();
}
