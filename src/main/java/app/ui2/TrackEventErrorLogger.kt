/*
 * Logs a failed tracking call's localized message at debug level under the "throwable" tag, as an
 * Rx error consumer.
 */
package app.ui2

import timber.log.Timber

internal object TrackEventErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        logResponse(throwable = throwable)
    }

    private fun logResponse(throwable: Throwable) {
        Timber.tag("throwable").d("trackEventToCIO ${throwable.localizedMessage}")
    }
}
