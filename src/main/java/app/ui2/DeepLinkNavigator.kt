/*
 * Starts the app's screens with explicit intents and opens the store listing for rating. The main
 * entry points copy only non-empty deep-link fields into extras and clear the task first, so the
 * new screen becomes the task's root. Most launchers that take a nullable activity do nothing when
 * it is null or already finishing. Launchers that call finish() remove the caller after starting
 * the next screen. showFragmentIfAbsent puts a DeepLinkFragment into the inherited containerId
 * only when the container is empty or holds some other fragment.
 */
package app.ui2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evveria.app.data.DeepLinkArgument
import com.evveria.app.ui.main.MainActivity
import com.evveria.app.ui.registration.RegistrationActivity
import com.evveria.app.ui.terms.TermsActivity
import com.evveria.app.ui.tutorial.TutorialActivity
import app.tour.UiHelper
import deeplink.DeepLinkFragment

/**
 * Opens the app's screens from deep links and onboarding, and the store page for rating.
 */
class DeepLinkNavigator : UiHelper() {
    /**
     * Replacing only when the container lacks a DeepLinkFragment keeps repeated calls from
     * swapping in a fresh instance over the one already shown.
     */
    fun showFragmentIfAbsent(fragmentManager: FragmentManager) {
        val fragment: Fragment? = fragmentManager.findFragmentById(containerId)

        if (fragment == null || fragment !is DeepLinkFragment) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(containerId, DeepLinkFragment.newInstance())
            // commit() schedules the transaction rather than running it, so findFragmentById sees
            // the new fragment only after the FragmentManager executes it.
            transaction.commit()
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either leaves that extra's key out
     * entirely. The group code travels under "code_group", while is_deeplink is always sent.
     */
    fun openMainFromDeepLink(activity: Activity?, item: DeepLinkArgument) {
        if (activity != null && !activity.isFinishing) {
            val intent = Intent(activity, MainActivity::class.java)
            if (!TextUtils.isEmpty(item.eventId)) {
                intent.putExtra("event_id", item.eventId)
            }
            if (!TextUtils.isEmpty(item.type)) {
                intent.putExtra("type", item.type)
            }
            if (!TextUtils.isEmpty(item.groupId)) {
                intent.putExtra("group_id", item.groupId)
            }
            if (!TextUtils.isEmpty(item.groupCode)) {
                intent.putExtra("code_group", item.groupCode)
            }
            if (!TextUtils.isEmpty(item.docId)) {
                intent.putExtra("doc_id", item.docId)
            }
            intent.putExtra("is_deeplink", item.isDeeplink)
            // NEW_TASK combined with CLEAR_TASK finishes every activity in the existing task
            // before MainActivity starts, so Back cannot return to the caller's screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }


    /**
     * Only "news", "profile" or "groups" set a true boolean extra under the same key. Any other
     * value matches no branch, so MainActivity starts with no tab extra.
     */
    fun openMainTab(activity: Activity?, type: String) {
        if (activity != null && !activity.isFinishing) {
            val intent = Intent(activity, MainActivity::class.java)
            when (type) {
                "news" -> {
                    intent.putExtra("news", true)
                }
                "profile" -> {
                    intent.putExtra("profile", true)
                }
                "groups" -> {
                    intent.putExtra("groups", true)
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun rateApp(activity: Activity?) {
        if (activity == null) {
            return
        }
        var click = false
        val PACKAGE_NAME = "com.example.partyplanner"
        val uri = "market://details?id=$PACKAGE_NAME"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // With flags 0 this lists every activity that resolves the market URI. An empty list
        // leaves click false and leads to the web fallback.
        val resInfos = activity.packageManager.queryIntentActivities(intent, 0)
        for (resInfo in resInfos) {
            if (resInfo.activityInfo.applicationInfo.packageName == "com.android.vending") {
                click = true
                val activityInfo = resInfo.activityInfo
                val component = ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Setting the component makes the intent explicit, so only the store app's own
                // activity handles it, even when other apps also resolve market URIs.
                intent.component = component
                activity.startActivity(intent)
                // Stopping at the first store match ensures at most one activity is started from
                // the loop.
                break
            }
        }
        // Reached when no resolved handler belongs to the store package, including when nothing
        // resolved at all.
        if (!click) {
            val storeUrl = "https://play.google.com/store/apps/details?id=$PACKAGE_NAME"
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        }
    }

    /**
     * Differs from openRegistration only by the router_to extra. Neither method finishes the
     * caller itself; the clear-task flag clears the existing task instead.
     */
    fun openRegistrationRouted(activity: Activity) {
        val intent = Intent(activity, RegistrationActivity::class.java)
        intent.putExtra("router_to", 341)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    fun openRegistration(activity: Activity) {
        val intent = Intent(activity, RegistrationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /**
     * No task flags are set here, so TermsActivity joins the current task and finish() removes
     * only the caller. Only the group fields are forwarded.
     */
    fun openTerms(activity: Activity?, deepLink: DeepLinkArgument) {
        if (activity != null && !activity.isFinishing) {
            val intent = Intent(activity, TermsActivity::class.java)
            if (!TextUtils.isEmpty(deepLink.groupId)) {
                intent.putExtra("group_id", deepLink.groupId)
            }
            if (!TextUtils.isEmpty(deepLink.groupCode)) {
                intent.putExtra("code_group", deepLink.groupCode)
            }

            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The activity is non-null and isFinishing is not checked, unlike the nullable launchers
     * above.
     */
    fun openTutorial(activity: Activity, unicode: Boolean?) {
        val intent = Intent(activity, TutorialActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("unicode", unicode)
        activity.startActivity(intent)
        activity.finish()
    }
}
