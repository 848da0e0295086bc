/*
 * Opens the screens reached from news items, each through an explicit Intent carrying ids as
 * extras. openFamily returns early when the activity is null; the other methods call straight into
 * the activity they are given. openEventCompose alone starts for a result, with request code 105,
 * which NewsFragment checks to reload its list. It also passes a config marking the event screen
 * visible but not enabled.
 */
package app.news2;

import android.app.Activity;
import android.content.Intent;

import com.evveria.app.base.config.ConfigEventScreen;
import com.evveria.app.ui.documents.preview.DocumentPreviewActivity;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.family.FamilyActivity;
import com.evveria.app.ui.group.GroupActivityV2;
import com.evveria.app.ui.group.details.GroupActivity;
import com.evveria.app.ui.main.preferences.contest.ContestActivity;

import app.tour.UiHelper;

public class NewsNavigator extends UiHelper {

  public void openFamily(Activity activity) {
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, FamilyActivity.class);
    // SINGLE_TOP makes a family screen already on top receive the intent instead of starting a
    // second copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("router_to", 337);
    activity.startActivity(intent);
  }

  public void openGroup(Activity activity, String groupId) {
    Intent intent = new Intent(activity, GroupActivityV2.class);
    intent.putExtra("group_id", groupId);
    activity.startActivity(intent);
  }

  public void openGroupWithCode(Activity activity, String groupId, String code) {
    // Unlike openGroup, this opens GroupActivity and also passes the code under code_group.
    Intent intent = new Intent(activity, GroupActivity.class);
    intent.putExtra("group_id", groupId);
    intent.putExtra("code_group", code);
    activity.startActivity(intent);
  }

  public void openEventCompose(Activity activity, String eventId) {
    Intent intent = new Intent(activity, EventComposeActivity.class);
    ConfigEventScreen configEventScreen = new ConfigEventScreen();
    configEventScreen.setEnabled(false);
    configEventScreen.setVisible(true);
    intent.putExtra("event_id", eventId);
    intent.putExtra("event_config", configEventScreen);
    activity.startActivityForResult(intent, 105);
  }

  public void openDocumentPreview(Activity activity, String docId) {
    Intent intent = new Intent(activity, DocumentPreviewActivity.class);
    intent.putExtra("doc_id", docId);
    activity.startActivity(intent);
  }

  public void openContest(Activity activity) {
    Intent intent = new Intent(activity, ContestActivity.class);
    activity.startActivity(intent);
  }
}
