/*
 * An exception that carries only a text message, as a JsonException.
 */
package app.data.json

public class JsonMessageException(message: String) : JsonException(message)
