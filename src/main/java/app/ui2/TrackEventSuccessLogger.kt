package app.ui2

import gp.a_2
import wn.e0_2

/**
 * Success callback for trackEvent; it only logs the response body.
 */
internal object TrackEventSuccessLogger: Function1<e0_2, Unit> {

    override fun invoke(responseBody: e0_2) {
        logResponse(responseBody = responseBody)
    }

    private fun logResponse(responseBody: e0_2) {
        a_2.a.f("response").a("trackEventToCIO $responseBody")
    }
}
