/*
 * Declares an empty final type that holds no state and has no behaviour.
 */
package com.evveria.app.data.event.parameter;

public final class ParameterMarkerF {

    public ParameterMarkerF() {
    }
}
