/*
 * Extends to.b_2 for the same type parameter without adding members.
 */
package xk;

public interface i_2<T> extends to.b_2<T> {

}
