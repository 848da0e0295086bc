package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Entry point for the SDK to interact with the underlying implementation of Topics API.
 */
    abstract class TopicsProvider() {

    /**
     * Requests topics asynchronously. The returned future completes with the
     * [GetTopicsResponse] of the API call.
     */
    abstract fun getTopicsAsync(topicsRequest: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    companion object {

        /** Creates [TopicsProvider], or returns null when the Topics API is not available. */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // TopicsManager.obtain gives null when the Topics API is not available, so create
            // returns null and callers must handle that instead of getting a provider.
            val topicsManager: TopicsManager? = TopicsManager.obtain(context)
            return topicsManager?.let { TopicsManagerImpl(topicsManager) }
        }
    }

    /**
     * Internal impl of [TopicsProvider].
     *
     * @property manager The implementation of Topics API.
     * @constructor Creates a [TopicsManagerImpl].
     */
    private class TopicsManagerImpl(private val manager: TopicsManager) : TopicsProvider() {

        /**
         * Each call builds a new scope on Dispatchers.Main; the future completes with whatever
         * getTopics returns for this request.
         */
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Runs the suspending call on the main dispatcher and exposes it as a future.
            return CoroutineScope(Dispatchers.Main).async {
                manager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
