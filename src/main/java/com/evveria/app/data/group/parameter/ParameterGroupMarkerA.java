/*
 * Empty final class with no fields, methods or constructors beyond the implicit one.
 */
package com.evveria.app.data.group.parameter;

public final class ParameterGroupMarkerA {}
