/*
 * Callback contract with two single-letter methods and onError for reporting failures.
 */
package xk;

public interface c_2 {
    void b(bl.c_2 s);

    void a();

    void onError(Throwable e);
}
