/*
 * Runs a suspending call and turns its outcome into a Result. A returned value becomes Success.
 * Any thrown error is first reported to the ErrorHandler and logged with Timber, then mapped into
 * Error.
 */
package app.di3

import app.http.result.ApiError
import app.http.result.EmptyResult
import java.net.SocketTimeoutException
import retrofit2.HttpException

class NetworkResultWrapper(private val firebaseLogger: ErrorHandler) {

    /**
     * HTTP failures become ApiError carrying the error body text, or "" when there is no body.
     * Socket timeouts become EmptyResult.EMPTY, and every other throwable passes through
     * unchanged.
     */
    private fun mapException(e: Throwable): Throwable {
        return when (e) {
            is HttpException -> {
                val resultType = e.response()?.errorBody()?.string() ?: ""
                ApiError(resultType, e)
            }

            is SocketTimeoutException -> {
                EmptyResult.EMPTY
            }

            else -> e
        }
    }

    /**
     * Intercepts the [T] value or error of an application [block] using [Result] and returns it.
     */
    suspend fun <T> wrap(block: suspend () -> T): Result<T, Throwable> {
        return try {
            val r = block.invoke()
            timber.log.Timber.d("$r")
            Result.Success(r)
        } catch (e: Throwable) {
            // The handler gets the original exception, not the mapped one.
            firebaseLogger.onError(e)
            timber.log.Timber.e(e)
            Result.Error(mapException(e))
        }
    }
}
