package Zalbebex

/**
 * Describes an error by its [message], which is also returned by [toString].
 * Any [Throwable] can be turned into one with [of].
 */
class ErrorMessage(val message: String) {

    companion object {
        /**
         * Converts any [Throwable] into an instance of [ErrorMessage].
         * @param throwable to convert.
         * @return specific [ErrorMessage].
         */
        @JvmStatic
        fun of(throwable: Throwable): ErrorMessage {
            // A throwable with a null message becomes "Unknown error", so message is never null.
            // An empty message is kept as it is.
            return ErrorMessage(throwable.message ?: "Unknown error")
        }
    }

    /**
     * The bare message is returned with no class name or prefix.
     */
    override fun toString(): String {
        return message
    }
}
