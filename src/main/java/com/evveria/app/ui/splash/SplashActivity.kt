/*
 * Decides where the app goes at launch. On create it stores an influencer source from a Firebase
 * dynamic link and reports a push-open event from CIO delivery extras, then asks SyncViewModel to
 * refresh the session. The view model's user LiveData drives routing: a null user leads to
 * registration or the tutorial, while a loaded user goes through routeUser, where an app-link path
 * segment takes priority over the update, profile and terms checks. Error messages from the view
 * model appear as toasts.
 */
package com.evveria.app.ui.splash

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SplashBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.muehlemann.evveria.app.R
import com.evveria.app.base.BaseActivity
import com.evveria.app.data.DeepLinkArgument
import com.evveria.app.data.user.model.User
import com.evveria.app.data.user.parameter.cio.PostParameterCIO
import javax.inject.Inject
import app.ui2.DeepLinkNavigator
import app.ui2.SyncViewModel
import app.util.AnalyticsHelper
import app.util.AppPreferences
import app.util.ConnectivityLiveData
import app.util.ShortcutHelper

class SplashActivity : BaseActivity() {
    @Inject
    lateinit var router: DeepLinkNavigator
    @Inject
    lateinit var preferenceHelper: AppPreferences
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var connectionHelper: ConnectivityLiveData
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var shortcutHelper: ShortcutHelper

    private lateinit var viewModel: SyncViewModel
    private lateinit var binding: SplashBinding

    /**
     * Navigates according to the last path segment of the intent's link.
     * Returns true if the link was handled.
     */
    private fun handleDeepLink(): Boolean {
        val appLinkIntent = intent
        val appLinkData: Uri? = appLinkIntent.data
        appLinkData?.let {
            val linkData = Uri.parse(appLinkData.toString())
            linkData.lastPathSegment?.apply {
                // The returns inside apply are non-local because apply is inline, so they leave
                // handleDeepLink itself with true.
                when (this) {
                    "shared-event", "events", "groups", "profile", "family-calendar", "news" -> {
                        router.openMainTab(this@SplashActivity, this)
                        return true
                    }
                    "display-tutorial" -> {
                        router.openTutorial(this@SplashActivity, true)
                        return true
                    }
                    "get-evveria" -> {
                        router.openMainFromDeepLink(this@SplashActivity, DeepLinkArgument(intent))
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun observeDeepLink() {
        Firebase.dynamicLinks // get instance
                // Get deep link from result (may be null if no link is found)
                .getDynamicLink(intent)
                // addOnSuccessListener returns Task
                // either it makes successful data but no deep link
                // or it gives successful data that contain deep link
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val deepLink: Uri? = pendingDynamicLinkData.link
                        deepLink?.apply {
                            // getBooleanQueryParameter gives false when source is absent or equals
                            // "false" or "0" in any letter case, so such values are never saved.
                            if (deepLink.getBooleanQueryParameter("source", false)) {
                                val influencerId = deepLink.getQueryParameter("source") ?: "null"
                                preferenceHelper.saveInfluencerId(influencerId)
                            }
                        }
                    }
                }
    }

    private fun routeUser(user: User) {
        // Checks run in a fixed order: a handled app link first, then a required update, then an
        // incomplete profile, and finally the terms check.
        if (handleDeepLink()) {
            return
        }
        // A required update asks the router to show its fragment and clears the launcher's dynamic
        // shortcuts, and the user is not routed any further.
        if (user.isRequiredUpdate) {
            router.showFragmentIfAbsent(supportFragmentManager)
            shortcutHelper.clearDynamicShortcuts()
        } else if (TextUtils.isEmpty(user.firstName)
                || TextUtils.isEmpty(user.lastName)
                || user.families == null
                || user.families!!.size <= 0) {
            router.openRegistrationRouted(this)
        } else {
            // A complete profile still goes through the terms screen until preferences report the
            // terms as read; both branches forward the launch intent wrapped in a
            // DeepLinkArgument.
            if (!preferenceHelper.isTermsRead()) {
                router.openTerms(this, DeepLinkArgument(intent))
            } else {
                router.openMainFromDeepLink(this, DeepLinkArgument(intent))
            }
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SyncViewModel::class.java)
        // Both observers use this activity as lifecycle owner and are attached before
        // refreshSession is called below.
        viewModel.getUserState().observe(this, createUserObserver())
        viewModel.getErrorMessage().observe(this, createMessageObserver())

        // When offline, an indefinite snackbar is shown but setup still continues, and
        // refreshSession receives the same connectivity flag.
        if (!connectionHelper.isConnected()) {
            showSnackbarWithDuration(getString(R.string.internet_connection), Snackbar.LENGTH_INDEFINITE)
        }

        handleCioDeliveryExtras(intent.extras)

        // Contacts are loaded only if READ_CONTACTS was already granted; no permission is
        // requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadContacts()
        }

        viewModel.refreshSession(connectionHelper.isConnected())
    }

    private fun createMessageObserver(): Observer<String> {
        return Observer<String> { message: String ->
            router.showToastText(applicationContext, message)
        }
    }

    private fun createUserObserver(): Observer<User> {
        // A null user means there is no session. Users who have already seen the tutorial go to
        // registration, others go to the tutorial with false, unlike the true passed for the
        // display-tutorial link; setFirstStart(false) runs only when a user loaded.
        return Observer<User> { user: User? ->
            if (user != null) {
                preferenceHelper.setFirstStart(false)
                routeUser(user)
            } else if (preferenceHelper.isTutorialShown()) {
                router.openRegistration(this)
            } else {
                router.openTutorial(this, false)
            }
        }
    }

    private fun handleCioDeliveryExtras(extraBundle: Bundle?) {
        // The outer test needs only the delivery ID, but the event is sent only when the token is
        // also present. The token becomes deviceId and the ID becomes deliveryId, with the event
        // marked as opened.
        if (extraBundle?.containsKey("CIO-Delivery-ID") == true) {
            val builder = PostParameterCIO.Builder()
            // If you are adding an additional custom attribute to the push payload, you can retrieve
            // it here!
            if (extraBundle.containsKey("CIO-Delivery-ID") &&
                    extraBundle.containsKey("CIO-Delivery-Token")) {
                // containsKey will be true if the push was sent from Customer.io
                builder.deviceId(extraBundle.getString("CIO-Delivery-Token"))
                builder.deliveryId(extraBundle.getString("CIO-Delivery-ID"))
                builder.event("opened")
                val cio = builder.build()
                viewModel.trackEvent(cio)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Locks the screen to the orientation it had at launch; any value other than portrait,
        // including undefined, maps to landscape.
        requestedOrientation = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // The dynamic-link lookup returns a Task and only stores the source on success, so it does
        // not hold up the routing started by setUpViewModel.
        observeDeepLink()
        setUpViewModel()
    }
}
