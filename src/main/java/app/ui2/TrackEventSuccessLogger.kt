/*
 * Logs a tracking call's response body, through its toString, at debug level under the "response"
 * tag, as an Rx success consumer.
 */
package app.ui2

import timber.log.Timber
import okhttp3.ResponseBody

internal object TrackEventSuccessLogger: Function1<ResponseBody, Unit> {

    override fun invoke(responseBody: ResponseBody) {
        logResponse(responseBody = responseBody)
    }

    private fun logResponse(responseBody: ResponseBody) {
        Timber.tag("response").d("trackEventToCIO $responseBody")
    }
}
