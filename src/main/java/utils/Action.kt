package utils

/** Does something with a value. */
fun interface Action<T> {
    fun execute(value: T)
}
