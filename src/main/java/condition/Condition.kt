package condition

/** A test over an element's parameters. */
interface Condition {
    fun test(params: List<*>): Boolean
}
