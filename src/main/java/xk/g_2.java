/*
 * Extends e_2 with b taking a bl.c_2 and an isCancelled query.
 */
package xk;

public interface g_2<T> extends e_2<T> {

    void b(bl.c_2 s);

    boolean isCancelled();

}
