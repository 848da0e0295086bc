/*
 * IOException subtype with only a message, so IOException handlers catch it too.
 */
package errors;

import java.io.IOException;

/** Thrown for a request made while the device is offline. */
public class NoConnectivityException extends IOException {

    public NoConnectivityException(String message) {
        super(message);
    }
}
