/*
 * Starts MainActivity in a cleared task and finishes the calling activity, adding the group extras
 * only when a group id is given.
 */
package group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evveria.app.ui.main.MainActivity;

/**
 * Leaves the terms screen for the main screen. A group invitation (group id and invitation code)
 * goes along as the extras "group_id" and "code_group", with which MainActivity opens the group
 * and joins it.
 */
public class GroupJoiner {

    public void joinGroup(Activity activity, String groupId, String invitationCode) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Null and empty ids are treated alike; without an id the code is dropped too, while an id
        // with a null code still puts both extras.
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("group_id", groupId);
            intent.putExtra("code_group", invitationCode);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
