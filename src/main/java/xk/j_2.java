/*
 * Empty generic abstract class with no fields or methods.
 */
package xk;

public abstract class j_2<T> {
}
