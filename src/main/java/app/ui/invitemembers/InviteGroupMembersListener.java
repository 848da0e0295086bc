/*
 * Callbacks for the invite section's tap and long-press actions.
 */
package app.ui.invitemembers;

public interface InviteGroupMembersListener {
    void onInviteClicked();
    void onCodeLongClicked(String code);
    void onShareClicked();
    void onManageClicked();
}
