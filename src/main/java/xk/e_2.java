/*
 * Generic callback contract: c receives a T value, and onError reports failures.
 */
package xk;

public interface e_2<T> {
    void c(T value);

    void a();

    void onError(Throwable e);
}
