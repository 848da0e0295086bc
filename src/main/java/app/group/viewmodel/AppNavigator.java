/*
 * Collects the navigation steps of the group screens: starting activities by intent, with extras
 * such as group_id, and adding fragments to the R.id.container view. Activities started for a
 * result go through the fragment, so each result comes back to that fragment's onActivityResult
 * under a fixed request code; the other activities are started from the activity. The show*
 * methods add a fragment only when the container's current fragment is not already of that type.
 * The is*Shown methods test that same container. setActionBarTitle and setActionBarTitleRes are
 * inherited from UiHelper.
 */
package app.group.viewmodel;

import groupedit.GroupEditFragment;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.events.EventComposeActivity;
import com.evveria.app.ui.group.details.GroupActivity;
import com.evveria.app.ui.group.details.sections.family.EditLanvoRaMembersActivity;
import com.evveria.app.ui.group.details.sections.history.HistoryGroupActivity;
import com.evveria.app.ui.group.details.sections.participants.GroupParticipantListActivity;
import com.evveria.app.ui.group.members.invite.sharing.ShareLinkActivity;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.places.PlacesActivity;

import app.group.edit.EditGroupFragment;

import app.group.invite.InviteFragment;

import group.GroupSettingsFragment;

import java.util.ArrayList;

import app.util.ImageHelper;

import app.tour.UiHelper;

public class AppNavigator extends UiHelper {

    /**
     * Opens the system image picker; the result is delivered to the given fragment.
     */
    public void pickImage(Fragment fragment) {
        if (fragment != null) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            // The picked image arrives in the fragment's onActivityResult with request code 101; a
            // null fragment does nothing.
            fragment.startActivityForResult(pickIntent, 101);
        }
    }

    public void returnGroupName(Fragment fragment, Activity activity, String s) {
        // Acts only inside GroupActivity, and then fragment must be non-null and have a target
        // fragment. The target receives RESULT_OK with the name under name_group at once, before
        // the back press leaves this screen.
        if (activity != null && activity instanceof GroupActivity) {
            // Hand the new name back to the target fragment before leaving
            Intent data = new Intent();
            data.putExtra("name_group", s);
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
            activity.onBackPressed();
        }
    }

    public void capturePhoto(Fragment fragment, String imagePath) {
        if (fragment != null) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens if no app can handle the capture intent or if imagePath is empty.
            // Otherwise the photo goes to the file URI built from imagePath, and the result
            // returns with request code 102.
            if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                if (!TextUtils.isEmpty(imagePath)) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageHelper.getFileUriFromPath(fragment.getActivity(), imagePath));
                    fragment.startActivityForResult(takePictureIntent, 102);
                }
            }
        }
    }

    public void goBack(Activity activity) {
        activity.onBackPressed();
    }

    public void openEventCompose(Fragment fragment, String groupId) {
        Intent intent = new Intent(fragment.getActivity(), EventComposeActivity.class);
        intent.putExtra("group_id", groupId);
        // The result arrives in the fragment with request code 104.
        fragment.startActivityForResult(intent, 104);
    }

    public void showComposeFragment(FragmentManager manager, Fragment fragment, String groupId, String groupName, String title) {

        // A new fragment is committed only when the container does not already hold a
        // GroupEditFragment. The action bar title is set in both cases.
        Fragment f = manager.findFragmentById(R.id.container);
        if (f == null || !(f instanceof GroupEditFragment)) {

            // add keeps the previous fragment under the new one, and addToBackStack lets a back
            // press remove the new one again.
            FragmentTransaction transaction = manager.beginTransaction();
            GroupEditFragment frag = GroupEditFragment.newInstance(fragment, groupName, groupId);
            transaction.add(R.id.container, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        setActionBarTitle(fragment.getActivity(), title);
    }

    public void showMembersFragment(FragmentManager manager, Fragment fragment, String groupId, String groupName) {
        // Guard like showComposeFragment's: an EditGroupFragment already in the container is left
        // as is.
        Fragment f = manager.findFragmentById(R.id.container);
        if (f == null || !(f instanceof EditGroupFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            EditGroupFragment frag = EditGroupFragment.newInstance(fragment, groupName, groupId);
            transaction.add(R.id.container, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void openEventEdit(Activity activity, String eventId) {
        Intent intent = new Intent(activity, EventComposeActivity.class);
        // SINGLE_TOP reuses an EventComposeActivity that is already at the top of the task; that
        // activity gets the intent through onNewIntent and no second copy is stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("event_id", eventId);
        activity.startActivity(intent);
    }

    public void openEditFamilyMembers(Fragment fragment, String groupId, ArrayList<String> members) {
        Intent intent = new Intent(fragment.getActivity(), EditLanvoRaMembersActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_family", members);
        // The member id list travels as the group_family extra, and the result returns with
        // request code 321.
        fragment.startActivityForResult(intent, 321);
    }

    @Override
    public void closeActivity(Activity activity) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
        Log.d("goToBack", "EDIT_GROUP -1");
        if (activity != null) {
            activity.finish();
        }
    }

    public void showHomeFragment(FragmentManager manager) {
        Fragment f = manager.findFragmentById(R.id.container);
        // Unlike the other show methods, this one adds no back-stack entry and sets no title, so
        // no back-stack pop removes the GroupDetailsFragment.
        if (f == null || !(f instanceof GroupDetailsFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            GroupDetailsFragment frag = GroupDetailsFragment.newInstance();
            transaction.add(R.id.container, frag);
            transaction.commit();
        }
    }

    public void openParticipants(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupParticipantListActivity.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    public void openHistory(Activity activity, String groupId) {
        Intent intent = new Intent(activity, HistoryGroupActivity.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    public void openMainAndFinish(Activity activity) {
        // Skipped when the activity is null or already finishing, so a repeat call during shutdown
        // starts nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    public void openMainNewTask(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // NEW_TASK with CLEAR_TASK empties the task first, so MainActivity starts as its only
            // activity; finish then ends the current one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public void showSearchFragment(FragmentManager manager, Activity activity, String groupId, String title) {

        Fragment f = manager.findFragmentById(R.id.container);
        // Commits a GroupSettingsFragment for groupId when one is not already in the container,
        // then sets the title from the given string either way.
        if (f == null || !(f instanceof GroupSettingsFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            GroupSettingsFragment frag = GroupSettingsFragment.newInstance(groupId);
            transaction.add(R.id.container, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        setActionBarTitle(activity, title);
    }

    public void openPlaces(Fragment fragment, String searchText) {
        Intent intent = new Intent(fragment.getActivity(), PlacesActivity.class);
        intent.putExtra("place_query", searchText);
        // The query travels as place_query, and the result returns with request code 301.
        fragment.startActivityForResult(intent, 301);
    }

    public void showPdfFragment(FragmentManager manager, Activity activity,  String groupId) {
        Fragment f = manager.findFragmentById(R.id.container);
        // Adds an InviteFragment, and takes the title from the send_pdf_title resource instead of
        // from a passed string.
        if (f == null || !(f instanceof InviteFragment)) {
            FragmentTransaction transaction = manager.beginTransaction();
            InviteFragment frag = InviteFragment.newInstance(groupId);
            transaction.add(R.id.container, frag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        setActionBarTitleRes(activity, R.string.send_pdf_title);
    }

    public void openShareLink(Fragment fragment, String groupId) {
        Intent intent = new Intent(fragment.getActivity(), ShareLinkActivity.class);
        intent.putExtra("group_id", groupId);
        // The result returns with request code 325.
        fragment.startActivityForResult(intent, 325);
    }

    public boolean isComposeShown(FragmentManager manager) {
        Fragment f = manager.findFragmentById(R.id.container);
        // Like the two checks below, this looks only at the fragment findFragmentById returns for
        // R.id.container, so a fragment of this type lower on the back stack gives false.
        return f != null && f instanceof GroupEditFragment;
    }

    public boolean isMembersShown(FragmentManager manager) {
        Fragment f = manager.findFragmentById(R.id.container);
        return f != null && f instanceof EditGroupFragment;
    }

    public boolean isPdfShown(FragmentManager manager) {
        Fragment f = manager.findFragmentById(R.id.container);
        return f != null && f instanceof InviteFragment;
    }

}
