/*
 * Turns any Throwable from a Retrofit call into one object. For an HttpException, Gson parses the
 * error body into the annotated fields and the status is copied in; any other failure keeps only
 * its message. getMessage and its aliases prefer message over detail.
 */
package app.tour;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The error a request ended with, as the view models show it: the server's JSON error body
 * ({"detail": ..., "message": ..., "code": ...}) and the HTTP status, or the message of any other
 * failure (no connection, a timeout).
 */
public class ApiError {

    @SerializedName("message")
    private String message;

    @SerializedName("detail")
    private String detail;

    /** A string, or a field's list of messages when the request's own "code" field is rejected. */
    @SerializedName("code")
    private com.google.gson.JsonElement errorCode;

    /**
     * transient keeps Gson from reading or writing the status; only from(Throwable) sets it, so an
     * error parsed from a body alone keeps 0.
     */
    private transient int statusCode;

    public static ApiError from(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            ApiError error = response == null ? new ApiError() : from(response.errorBody());
            error.statusCode = ((HttpException) throwable).code();
            // When the body gave neither message nor detail, the exception's own text fills in,
            // for example Retrofit's HTTP status line.
            if (error.getMessage() == null) {
                error.message = throwable.getMessage();
            }
            return error;
        }
        ApiError error = new ApiError();
        error.message = throwable == null ? null : throwable.getMessage();
        return error;
    }

    public static ApiError fromThrowable(Throwable throwable) {
        return from(throwable);
    }

    /** Reads an error body; an empty or unreadable one gives an error without a message. */
    public static ApiError from(ResponseBody body) {
        ApiError error = null;
        if (body != null) {
            try {
                // string() reads the body through to its end, and an OkHttp body can be consumed
                // only once, so nothing else can read this error body afterwards.
                error = new Gson().fromJson(body.string(), ApiError.class);
            } catch (IOException | JsonParseException | IllegalStateException ignored) {
                // not a JSON error body
            }
        }
        return error == null ? new ApiError() : error;
    }

    public String getMessage() {
        // Example: a body holding only detail "Not found." returns that text; when both fields are
        // present, message wins.
        return message != null ? message : detail;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    public String message() {
        return getMessage();
    }

    /** The server's own error code, when it sends one. */
    /** The error's title: the server's error code. */
    public String getTitle() {
        // A list-valued code is not a primitive, so it yields null rather than a string.
        return errorCode != null && errorCode.isJsonPrimitive() ? errorCode.getAsString() : null;
    }

    public String code() {
        return getTitle();
    }

    /** The HTTP status, or 0 when the request got no response. */
    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return statusCode;
    }
}
