/*
 * Bootstraps the app process: it sets up dependency injection, the Realm database, time-zone data,
 * emoji rendering, the push token, ads and the app-open ad shown when the app comes to the
 * foreground. attachBaseContext runs first and installs multidex and the RxJava error filter, and
 * onCreate then initializes each library in turn. The activity callbacks record the most recently
 * started activity in currentActivity. On each process foreground, the process observer reads that
 * activity and launches a premium check on the shared coroutine scope, showing an ad only to
 * non-premium users.
 */
package com.evveria.app

import ads.AppOpenAdManager
import com.google.android.gms.ads.RequestConfiguration
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging
import com.evveria.app.data.user.UserRepositoryCoroutines
import app.di3.Result
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import app.group.edit.DaggerAppComponent
import androidx.emoji.text.EmojiCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import io.reactivex.exceptions.UndeliverableException
import io.realm.Realm
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import io.reactivex.plugins.RxJavaPlugins
import com.vanniktech.emoji.googlecompat.GoogleCompatEmojiProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import androidx.multidex.MultiDex
import com.google.android.gms.tasks.Task
import app.util.AnalyticsHelper
import app.util.AppPreferences

class ShubiApplication : DaggerApplication(), DefaultLifecycleObserver {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var secondaryHelper: AppPreferences

    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var userRepositoryCoroutines: UserRepositoryCoroutines

    private var currentActivity: Activity? = null

    /**
     * Main dispatcher keeps ad display on the UI thread, and SupervisorJob stops one failed child
     * (for example, ads init) from cancelling later launches.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Checks for an app-open ad whenever the process comes to the foreground
    private val processObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            checkOpenAppAd()
        }
    }

    override fun applicationInjector(): AndroidInjector<out dagger.android.support.DaggerApplication> {
        return DaggerAppComponent.builder().application(this).build()
    }

    private fun checkOpenAppAd() {
        // If no activity has started yet, there is nothing to show an ad over, so the check is
        // skipped.
        val activity = currentActivity ?: return

        coroutineScope.launch {
            // A Success carrying true means premium, which suppresses the ad. An Error also shows
            // no ad.
            when (val res = userRepositoryCoroutines.isPremiumUser()) {
                is Result.Success -> if (!res.result) appOpenAdManager.showAdIfAvailable(activity)
                is Result.Error -> {
                    val err = res.error
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        // Setting the handler here, before onCreate, routes errors from any Rx work started during
        // onCreate through the filter.
        RxJavaPlugins.setErrorHandler(UncaughtExceptionFilter)
    }

    override fun onCreate() {
        Realm.init(this)
        // Realm is initialized before DaggerApplication's onCreate performs injection, so any
        // injected object that touches Realm finds it ready.
        super<DaggerApplication>.onCreate()

        appOpenAdManager = AppOpenAdManager()

        AndroidThreeTen.init(this)
        initPlaceholder()
        initEmojiAndConsent()
        fetchFcmToken()
        initAds()
        registerActivityCallbacks()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
    }

    private fun initAds(): Job {
        // Initialization runs on the IO dispatcher to keep the main thread free. The request
        // configuration is applied after initialize returns.
        return coroutineScope.launch(Dispatchers.IO) {
            MobileAds.initialize(this@ShubiApplication)
            val requestConfiguration = RequestConfiguration.Builder()
                .setTagForChildDirectedTreatment(1)
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
    }

    private fun initEmojiAndConsent() {
        // With setReplaceAll(true), EmojiCompat renders every emoji it knows, not only those the
        // system font lacks.
        val params = BundledEmojiCompatConfig(this)
            .setReplaceAll(true)
            .registerInitCallback(ConsentCallback())
        EmojiCompat.init(params)
        // The emoji library is handed the same EmojiCompat instance, so both render emoji alike.
        com.vanniktech.emoji.EmojiManager.install(GoogleCompatEmojiProvider(EmojiCompat.get()))
    }

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(this::onFcmTokenReceived)
    }

    private fun onFcmTokenReceived(task: Task<*>) {
        // A failed token fetch is dropped with no retry, and analytics keeps whatever token it
        // had.
        if (!task.isSuccessful()) return

        val token = task.getResult() as String
        analyticsHelper.setPushToken(token)
    }

    private fun initPlaceholder() {
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Activities started while an ad is showing are not recorded, so currentActivity
                // keeps the last activity seen outside the ad.
                if (appOpenAdManager.isShowing) return
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    class ConsentCallback : EmojiCompat.InitCallback() {
        override fun onInitialized() {}

        override fun onFailed(throwable: Throwable) {}
    }

    private object UncaughtExceptionFilter : (Throwable) -> Unit {
        override fun invoke(err: Throwable) {
            // Inspect the wrapped cause rather than the wrapper itself
            val unwrapped = if (err is UndeliverableException) err.cause ?: err else err

            // For example, an UndeliverableException wrapping an IOException unwraps to the
            // IOException and is ignored. IllegalState, NullPointer and IllegalArgument errors go
            // to the thread's handler, and anything else is swallowed.
            when (unwrapped) {
                is IOException, is InterruptedException -> Unit
                is IllegalStateException, is NullPointerException, is IllegalArgumentException -> {
                    // requireNonNull throws a NullPointerException if the thread has no uncaught
                    // handler.
                    Objects.requireNonNull(Thread.currentThread().uncaughtExceptionHandler)
                        .uncaughtException(Thread.currentThread(), unwrapped)
                }
                else -> {}
            }
        }
    }
}
