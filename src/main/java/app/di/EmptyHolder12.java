/*
 * Declares an empty final class: no fields, methods or constructors.
 */
package app.di;

public final class EmptyHolder12 {
}
