/*
 * Supplies a single int on request through getValue2.
 */
package app.di3;

public interface ValueProvider {
    int getValue2();
}
