/*
 * Decodes a color written as a string into a Compose Color by handing the text to Android's color
 * parser and wrapping the resulting packed int.
 */
package com.moloco.sdk.internal.ortb.model

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ColorSerializer : KSerializer<Color> {
    /**
     * Declared as a string primitive, so the decoder is expected to supply plain text for this
     * field.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse, so a bad value fails
        // deserialization here.
        val parsedColor = Color(android.graphics.Color.parseColor(decoder.decodeString()))
        return parsedColor
    }

    override fun serialize(encoder: Encoder, value: Color) {
        throw NotImplementedError("Color encoding is not supported")
    }
}
