/* Stand-in for the header parameter of the Ktor copy (headers.HeaderParameter; Ktor's served HeaderValueParam has other members): a parameter's name and value. */
package headers

public data class HeaderParameter(private val parameterName: String, private val parameterValue: String) {
    public fun name(): String = parameterName

    public fun value(): String = parameterValue

    /** The value as text, which a pattern's value is compared with. */
    public fun text(): String = parameterValue
}
