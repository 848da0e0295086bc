/*
 * Gathers the navigation used by the group screens: image pick and capture intents, launches of
 * the add-members, group and places activities with their extras, and fragment swaps in
 * containerId. Each show method replaces the container's fragment only when it is not already of
 * the target type, so repeated calls stack no copies, and then sets the action bar title. Three of
 * the four add the swap to the back stack under this class's name; showGroupInfoPage does not.
 */
package app.group2

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.tour.SingleLiveEvent
import app.tour.UiHelper
import app.util.ImageHelper
import com.muehlemann.evveria.app.R
import com.evveria.app.ui.group.GroupActivityV2
import com.evveria.app.ui.group.details.model.InviteGroup
import com.evveria.app.ui.group.members.invite.AddMembersActivity
import com.evveria.app.ui.places.PlacesActivity

class GroupRouter : UiHelper() {

    private val selectedIndex = SingleLiveEvent<Int>()

    /**
     * The result arrives in the fragment's onActivityResult with request code 101.
     */
    fun pickImage(fragment: Fragment) {
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        fragment.startActivityForResult(pickIntent, 101)
    }

    /**
     * Does nothing unless some app handles image capture and photoPath is non-empty. EXTRA_OUTPUT
     * tells the camera app to write the photo to the uri built from that path, and the result
     * reaches the fragment with code 102.
     */
    fun captureImage(activity: Activity, fragment: Fragment, photoPath: String) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity.packageManager) != null
            && !TextUtils.isEmpty(photoPath)
        ) {
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                ImageHelper.getFileUriFromPath(activity, photoPath)
            )
            fragment.startActivityForResult(takePictureIntent, 102)
        }

    }

    /**
     * Packs id, name and code into an InviteGroup extra and starts the activity for a result with
     * code 326. It then finishes the calling activity.
     */
    fun openAddMembers(
        activity: Activity,
        id: String?,
        name: String?,
        code: String?
    ) {
        val intent = Intent(activity, AddMembersActivity::class.java)
        val inviteGroup = InviteGroup()
        inviteGroup.code = code
        inviteGroup.setName(name)
        inviteGroup.id = id
        intent.putExtra("action", 335)
        intent.putExtra("invite_group", inviteGroup)
        activity.startActivityForResult(intent, 326)
        activity.finish()
    }

    /**
     * commit schedules the swap rather than running it at once, and the title is set only when a
     * swap happens.
     */
    fun showNewGroupPage(activity: Activity?, fragmentManager: FragmentManager) {
        val existingFragment = fragmentManager.findFragmentById(containerId)
        if (existingFragment == null || existingFragment !is NewGroupFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val newGroupFragment = NewGroupFragment.newInstance()
            fragmentTransaction.replace(containerId, newGroupFragment)
            fragmentTransaction.addToBackStack(GroupRouter::class.java.name)
            fragmentTransaction.commit()
            setActionBarTitle(activity, R.string.crete_a_new_group)
        }
    }

    /**
     * Not added to the back stack, so Back does not undo this replace.
     */
    fun showGroupInfoPage(activity: Activity?, fragmentManager: FragmentManager) {
        val existingFragment = fragmentManager.findFragmentById(containerId)
        if (existingFragment == null || existingFragment !is GroupEditFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val groupEditFragment = GroupEditFragment.newInstance()
            fragmentTransaction.replace(containerId, groupEditFragment)
            fragmentTransaction.commit()
            setActionBarTitle(activity, R.string.crete_a_new_group)
        }
    }

    /**
     * The title is the given group name rather than a string resource.
     */
    fun showCreateGroupPage(
        activity: Activity?,
        fragmentManager: FragmentManager,
        groupName: String
    ) {
        val existingFragment = fragmentManager.findFragmentById(containerId)
        if (existingFragment == null || existingFragment !is CreateGroupFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val createGroupFragment = CreateGroupFragment.newInstance()
            fragmentTransaction.replace(containerId, createGroupFragment)
            fragmentTransaction.addToBackStack(GroupRouter::class.java.name)
            fragmentTransaction.commit()
            setActionBarTitle(activity, groupName)
        }
    }

    fun showGroupSharePage(
        activity: Activity?,
        fragmentManager: FragmentManager,
        groupName: String
    ) {
        val existingFragment = fragmentManager.findFragmentById(containerId)
        if (existingFragment == null || existingFragment !is GroupShareFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            val groupShareFragment = GroupShareFragment.newInstance()
            fragmentTransaction.replace(containerId, groupShareFragment)
            fragmentTransaction.addToBackStack(GroupRouter::class.java.name)
            fragmentTransaction.commit()
            setActionBarTitle(activity, groupName)
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the activities of the current task, so the group screen
     * becomes the new task's root and Back does not return to the creation flow.
     */
    fun openGroup(activity: Activity, id: String?, code: String?) {
        val intent: Intent = Intent(activity, GroupActivityV2::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("group_id", id)
        intent.putExtra("code_group", code)
        intent.putExtra("group_after_create", true)
        activity.startActivity(intent);
    }

    /**
     * The query goes under place_query, and the result returns to the fragment with request code
     * 301.
     */
    fun openPlaces(activity: Activity, fragment: Fragment, query: String?) {
        val intent: Intent = Intent(activity, PlacesActivity::class.java)
        intent.putExtra("place_query", query)
        fragment.startActivityForResult(intent, 301)
    }


}
