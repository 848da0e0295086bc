/*
 * Generic callback contract whose three methods never use the type parameter.
 */
package xk;

public interface k_2<T> {
    void b(bl.c_2 s);

    void a();

    void onError(Throwable e);
}
