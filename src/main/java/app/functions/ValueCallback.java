/*
 * Single-method callback that receives one value of type T.
 */
package app.functions;

public interface ValueCallback<T> {
    void accept(T value);
}
