/*
 * Builds a label from the name plus hashCodeHex() once and uses it as toString.
 */
package utils

class NamedInstance(private val name: String) {
    val description by lazy {
        "${name} @${this.hashCodeHex()}"
    }

    override fun toString() = description
}
