/*
 * Reports each error passed to onError to Crashlytics as a recorded non-fatal exception.
 */
package app.di3

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) : ErrorHandler {
    override fun onError(error: Throwable) {
        crashlytics.recordException(error)
    }
}
