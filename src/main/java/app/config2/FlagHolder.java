/*
 * Holds one boolean, fixed at construction, as an Option.
 */
package app.config2;

import options.Option;

public final class FlagHolder implements Option {
    private final boolean enabled;

    public FlagHolder(boolean enab) {
        enabled = enab;
    }
}
