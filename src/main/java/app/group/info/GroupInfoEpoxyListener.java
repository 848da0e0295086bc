/*
 * Callbacks a group info item fires on taps, each carrying the group's current value or the
 * requested new setting.
 */
package app.group.info;

public interface GroupInfoEpoxyListener {

    void onCityEdit(String title);

    void onPublicChanged(boolean isPublic);

    void onNameEdit(String name);

    void onSubscriptionChanged(boolean isLaunch);

    void onInviteShare(String id, String inviteLink);

    void onDescriptionEdit(String description);

    void onCoverSelect();

    void onPhotoSelect();
}
