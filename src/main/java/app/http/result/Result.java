/*
 * Sets only a message; subclasses add any cause.
 */
package app.http.result;

/** A failed network result, returned in place of the exception it was made from. */
public abstract class Result extends Exception {

    protected Result(String message) {
        super(message);
    }
}
