/* Stand-in for the header value with parameters of the Ktor copy (headers.ParameterizedHeaderValue; Ktor's served HeaderValueWithParameters has other members): a value and its parameters, written as "value; name=value". */
package headers

public open class ParameterizedHeaderValue(
    private val content: String,
    private val parameters: List<HeaderParameter>,
) {
    public fun parameters(): List<HeaderParameter> = parameters

    /** The value of the first parameter named [name], ignoring case, or null. */
    public fun parameter(name: String): String? =
        parameters.firstOrNull { it.name().equals(name, ignoreCase = true) }?.value()

    override fun toString(): String = content + parameters.joinToString("") { "; ${it.name()}=${it.value()}" }
}
