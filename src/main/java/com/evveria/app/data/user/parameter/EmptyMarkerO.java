/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.evveria.app.data.user.parameter;

final public class EmptyMarkerO
{

}
