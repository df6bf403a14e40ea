/*
 * Models one content-coding entry of an encoding header, such as gzip with an optional q weight,
 * on top of ParameterizedHeaderValue, which holds the parameters. The weight constructor turns a
 * Double into a q parameter with toString, and withQuality builds new values through it. matches
 * tests a value against a pattern in which "*" works as a wildcard, while equality and hashing
 * ignore the case of the encoding. The companion holds shared instances for common codings and
 * joins values into one list.
 */
package http

import headers.HeaderParameter
import headers.ParameterizedHeaderValue

/**
 * Represents a value for a specific content encoding in the HTTP header.
 * Can include optional weight (q) parameter.
 */
public class EncodingHeaderValue : ParameterizedHeaderValue {
    public val encoding: String

    public constructor(
        acceptEncoding: String,
        parameters: List<HeaderParameter> = emptyList(),
    ) : super(acceptEncoding, parameters) {
        encoding = acceptEncoding
    }

    public constructor(acceptEncoding: String, weight: Double) : this(
        acceptEncoding,
        listOf(HeaderParameter("q", weight.toString()))
    )

    /**
     * Compares the text form of the weight, so 0.5 becomes "0.5" and returns this only when q is
     * already "0.5"; otherwise the new value carries just the q parameter, without the others.
     */
    public fun withQuality(weight: Double): EncodingHeaderValue = when (weight.toString()) {
        parameter("q") -> this
        else -> EncodingHeaderValue(encoding, weight)
    }

    public fun encodingName(): String = encoding

    /**
     * Checks whether this value matches [pattern]. A `*` in the pattern matches
     * any encoding, any parameter name or any parameter value.
     */
    public fun matches(pattern: EncodingHeaderValue): Boolean = when {
        // The encoding check ignores case, so "GZIP" matches "gzip"; a "*" pattern encoding skips
        // this check.
        pattern.encoding != "*" && !this.encoding.equals(pattern.encoding, true) -> false
        else -> pattern.parameters().all { patternParameter ->
            val patternParameterName = patternParameter.name()
            val patternParameterValue = patternParameter.value()
            // A "*" name with a "*" value accepts anything; with another value, any own parameter
            // whose text equals it, ignoring case, is enough.
            if (patternParameterName == "*") {
                patternParameterValue == "*" || parameters().any {
                    it.text().equals(
                        patternParameterValue,
                        true
                    )
                }
            } else {
                val actualValue = parameter(patternParameterName)
                // A "*" value only requires that the named parameter is present.
                if (patternParameterValue != "*") {
                    actualValue.equals(patternParameterValue, true)
                } else {
                    actualValue != null
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean = if (other is EncodingHeaderValue) {
        encoding.equals(other.encoding, true) && parameters() == other.parameters()
    } else {
        false
    }

    /**
     * The encoding is lowercased so that values equal under the case-insensitive equals also hash
     * alike.
     */
    override fun hashCode() = encoding.lowercase().hashCode() + parameters().hashCode() * 31

    public companion object {
        public val Gzip: EncodingHeaderValue = EncodingHeaderValue("gzip")

        public val Compress: EncodingHeaderValue = EncodingHeaderValue("compress")

        public val Deflate: EncodingHeaderValue = EncodingHeaderValue("deflate")

        public val Br: EncodingHeaderValue = EncodingHeaderValue("br")

        public val Zstd: EncodingHeaderValue = EncodingHeaderValue("zstd")

        public val Identity: EncodingHeaderValue = EncodingHeaderValue("identity")

        /**
         * Matches any content-encoding.
         */
        public val Wildcard: EncodingHeaderValue = EncodingHeaderValue("*")

        /**
         * Separates values with ", ", so Gzip and Br give their text forms joined by a comma and a
         * space.
         */
        public fun join(vararg encodings: EncodingHeaderValue): String =
            encodings.joinToString(separator = ", ")
    }
}
