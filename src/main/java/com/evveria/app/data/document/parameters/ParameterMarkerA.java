/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.evveria.app.data.document.parameters;

public final class ParameterMarkerA {
}
