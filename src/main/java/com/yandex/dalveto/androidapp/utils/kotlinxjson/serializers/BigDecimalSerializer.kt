/*
 * Converts BigDecimal to and from JSON with kotlinx.serialization, and works with JSON formats
 * only. Decoding reads the raw element and accepts a number, or a quoted string, whose content
 * BigDecimal can parse. Encoding always writes a JSON string in plain notation without trailing
 * zeros, which decoding then reads back.
 */
package com.yandex.dalveto.androidapp.utils.kotlinxjson.serializers

import java.math.BigDecimal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

@OptIn(ExperimentalSerializationApi::class)
internal object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor(
            "BigDecimalSerialDescriptor",
            JsonElement.serializer().descriptor
        )

    override fun deserialize(decoder: Decoder): BigDecimal {
        // The cast throws ClassCastException when the serializer is used with a non-JSON format.
        val jsonInput = decoder as JsonDecoder
        return when (val e = jsonInput.decodeJsonElement()) {
            is JsonPrimitive -> {
                // booleanOrNull is non-null when the content reads as true or false, quoted or
                // not, so such values are rejected before parsing.
                require(e.booleanOrNull == null) { "Big decimal should not be boolean"}
                val actual = e.contentOrNull
                // contentOrNull is null only for JsonNull, so a JSON null fails here with
                // IllegalArgumentException.
                requireNotNull(actual) { "Big decimal should not be null"}
                // Content that is not numeric, such as "abc", throws NumberFormatException.
                BigDecimal(actual)
            }
            else -> throw IllegalArgumentException("Big decimal should be a primitive")
        }
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // For example 1.500 is written as "1.5" and 1E+3 as "1000", so numerically equal values
        // encode to the same text whatever their scale.
        encoder.encodeString(value.stripTrailingZeros().toPlainString())
    }
}
