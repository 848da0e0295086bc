/*
 * Turns an already parsed JSON tree into a value. The decoder is picked by the element's kind:
 * objects, arrays, or literals and null, and the deserializer is then run on it.
 * decodeDiscriminated always builds an object decoder and also gives it the discriminator key and
 * the deserializer's descriptor.
 */
package app.data.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun <T> Json.decodeElement(element: JsonElement, deserializer: DeserializationStrategy<T>): T {
    val decoder: JsonTreeDecoder = when (element) {
        is JsonObject -> JsonTreeObjectDecoder(this, element)
        is JsonArray -> JsonTreeListDecoder(this, element)
        is JsonLiteral, JsonNull -> JsonTreePrimitiveDecoder(this, element as JsonPrimitive)
    }
    return decoder.decodeSerializableValue(deserializer)
}

internal fun <T> Json.decodeDiscriminated(
    discriminator: String,
    element: JsonObject,
    deserializer: DeserializationStrategy<T>
): T = JsonTreeObjectDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
