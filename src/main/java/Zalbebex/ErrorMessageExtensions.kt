package Zalbebex

/**
 * Extension function for converting any [Throwable] into an instance of [ErrorMessage].
 */
fun Throwable.toErrorMessage(): ErrorMessage {
    // This delegates to ErrorMessage.of, so a null message also becomes "Unknown error" here.
    return ErrorMessage.of(this)
}
