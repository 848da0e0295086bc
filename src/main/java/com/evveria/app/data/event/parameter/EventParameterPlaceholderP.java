/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.evveria.app.data.event.parameter;

public final class EventParameterPlaceholderP {
}
