/*
 * Carries a server error body as its message and keeps the failing exception as its cause.
 */
package app.http.result;

/** An HTTP error: the text of the server's error body, with the exception as its cause. */
public final class ApiError extends Result {

    public ApiError(String body, Throwable cause) {
        super(body);
        initCause(cause);
    }
}
