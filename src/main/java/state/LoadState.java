/*
 * Enum of paged-load states, holding a single constant, FAIL.
 */
package state;

/**
 * The state of a paged load, as posted by the news data source.
 */
public enum LoadState {
    FAIL
}
