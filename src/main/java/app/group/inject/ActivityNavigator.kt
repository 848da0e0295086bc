/*
 * Central helper for moving between screens: each method builds an explicit Intent or a fragment
 * transaction for one destination and launches it from the caller's Activity or FragmentManager.
 * Screens that report back are started with startActivityForResult under a fixed request code, so
 * the calling activity must match that code in onActivityResult. The fragment methods share the
 * inherited container id. They skip the transaction when the wanted fragment type is already shown
 * there, so repeated taps do not stack duplicate replacements.
 */
package app.group.inject

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.muehlemann.evveria.app.R
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity
import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity
import com.evveria.app.ui.events.EventComposeActivity
import com.evveria.app.ui.group.details.GroupActivity
import com.evveria.app.ui.main.MainActivity

import app.tour.UiHelper
import app.tour.ShowcaseFragment
import app.groupdetails.GroupDetailsFragment

import java.util.ArrayList

class ActivityNavigator : UiHelper() {

  /**
   * Both extras are written even when null, so the compose screen must handle a missing group id
   * or member list.
   */
  fun openEventCompose(activity: Activity, groupId: String?, familyMemberIds: ArrayList<String>?) {
    val intent = Intent(activity, EventComposeActivity::class.java).apply {
      putExtra("group_id", groupId)
      putExtra("family_member_id", familyMemberIds)
    }
    activity.startActivityForResult(intent, 104)
  }

  /**
   * Reuses the compose screen for editing. It is told apart from creation only by the event_id
   * extra and by request code 105 instead of 104.
   */
  fun openEventEdit(activity: Activity, eventId: String?) {
    val intent = Intent(activity, EventComposeActivity::class.java).apply {
      // the second assignment replaces the first
      flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
      putExtra("event_id", eventId)
    }
    activity.startActivityForResult(intent, 105)
  }

  fun openGroupDetails(activity: Activity, groupId: String, codeGroup: String?) {
    val intent = Intent(activity, GroupActivity::class.java).apply {
      putExtra("group_id", groupId)
      putExtra("code_group", codeGroup)
    }
    // The scene-transition bundle lets the system animate shared elements between the caller and
    // GroupActivity. It is passed as the third argument, so request code 323 still applies.
    val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
    activity.startActivityForResult(intent, 323, options)
  }

  fun showGroupDetailsFragment(fragmentManager: FragmentManager, activity: Activity) {
    val currentFragment = fragmentManager.findFragmentById(containerId)
    // Returning early keeps an already shown GroupDetailsFragment from being replaced by a fresh
    // instance, which would reset its state and set the title again.
    if (currentFragment is GroupDetailsFragment) return
    val transaction = fragmentManager.beginTransaction()
    transaction.replace(containerId, GroupDetailsFragment.newInstance())
    transaction.commit()
    setActionBarTitle(activity, R.string.group_details)
  }

  fun returnToMainAfterGroupCreate(activity: Activity?) {
    // A null or already-closing activity starts nothing. Otherwise MainActivity opens with
    // group_after_create set to true, and the current activity finishes after the start call,
    // leaving Main on top.
    if (activity != null && !activity.isFinishing) {
      Intent(activity, MainActivity::class.java).apply {
        putExtra("group_after_create", true)
        activity.startActivity(this)
      }.also { activity.finish() }
    }
  }

  fun showFragmentWithTitle(
    fragmentManager: FragmentManager,
    activity: Activity
  ) {
    val currentFragment = fragmentManager.findFragmentById(containerId)
    if (currentFragment is GroupFragment) return

    val transaction = fragmentManager.beginTransaction()
    transaction.replace(containerId, GroupFragment.newInstance())
    transaction.commit()
    // currentFragment still refers to the outgoing fragment, so the title is taken from the screen
    // being replaced. It is set only when that fragment is a ShowcaseFragment.
    if (currentFragment is ShowcaseFragment) {
      setActionBarTitle(activity, currentFragment.titleRes)
    }
  }

  fun openMainClearingTask(activity: Activity?) {
    if (activity != null && !activity.isFinishing) {
      Intent(activity, MainActivity::class.java).apply {
        // the second assignment adds to the first
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // NEW_TASK together with CLEAR_TASK wipes the existing task, so MainActivity becomes the
        // only screen in it.
        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(this)
      }
    }
  }

  /** The screen shown in the container. */
  fun getCurrentFragment(fragmentManager: FragmentManager): ShowcaseFragment? = getContainerFragment(fragmentManager)

  /**
   * Plain launches with no extras or request code, so nothing is reported back to the caller.
   */
  fun openDocumentScanner(activity: Activity) {
    val intent = Intent(activity, ScanningDocumentActivity::class.java)
    activity.startActivity(intent)
  }

  fun openMagicTutorial(activity: Activity) {
    activity.startActivity(Intent(activity, TutorialMagicActivity::class.java))
  }

}
