/*
 * Wraps a value that may be null. get throws NoSuchElementException when the value is null, so
 * check isEmpty first.
 */
package com.evveria.app.data.base;

import java.util.NoSuchElementException;

public class Optional<M> {

    private final M optional;

    public Optional(M optional) {
        this.optional = optional;
    }

    public M get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }

        return optional;
    }

    public boolean isEmpty() {
        return optional == null;
    }
}
