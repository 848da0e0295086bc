/*
 * Performs UI actions for the sync screen: it places the tutorial fragment in the container,
 * copies a link to the clipboard with a confirming toast, and opens other links through the
 * inherited openUri.
 */
package app.injection

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.muehlemann.evveria.app.R

import app.tour.UiHelper

class SynchronizationRouter : UiHelper() {
    /**
     * A TutorialFragment is added only when the container does not already hold one, so repeated
     * calls do not stack duplicate screens.
     */
    fun showFragment(activity: Activity?, fragmentManager: FragmentManager) {
        val currentFragment = fragmentManager.findFragmentById(containerId)
        if (currentFragment == null || currentFragment !is TutorialFragment) {
            val transaction = fragmentManager.beginTransaction()

            transaction.add(containerId, TutorialFragment.newInstance(), TutorialFragment::class.java.simpleName)
            transaction.commit()
        }

    }

    override fun copyToClipboard(activity: Activity, link: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Copied Text" is only the clip's label. The clip's content is the link itself.
        val clip = ClipData.newPlainText("Copied Text", link)
        clipboard.setPrimaryClip(clip)
        showToast(activity, R.string.copied_to)
    }

    /** Any other link of the description (mail, phone, web) opens in the app that handles it. */
    fun openLink(activity: Activity?, url: String) {
        // A null activity makes this a no-op.
        activity?.let { openUri(it, url) }
    }
}
