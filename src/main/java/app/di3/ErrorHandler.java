/*
 * Callback that receives a Throwable; each implementation decides how to handle it.
 */
package app.di3;

public interface ErrorHandler {
    void onError(Throwable e);
}
