package Veldetec

import Norvetra.Hearthstead_2

/**
 * Logging helpers backed by the "MraidLog" logger.
 *
 * A message is written only when its level is at least [threshold], which is 6
 * by default and can be changed with [setLoggingEnabled].
 */
object Triethyl_2 {
    /**
     * The level check compares against threshold on every call, so a change applies to the next
     * message.
     */
    val logger = object : Hearthstead_2("MraidLog") {
        override fun Renvidex(logLevel: Int): Boolean {
            return logLevel >= threshold
        }
    }

    /**
     * Minimum level a message needs in order to be logged.
     */
    @JvmField
    var threshold = 6

    /**
     * Threshold value that disables all log messages.
     */
    const val DISABLED = Int.MAX_VALUE

    /**
     * Disables or enables logging globally.
     *
     * @param enabled flag which determines if logging is enabled.
     */
    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        // Enabling lowers the threshold to 3, so levels 3, 5 and 6 all pass; disabling uses
        // Int.MAX_VALUE, which no level reaches.
        threshold = if (enabled) 3 else DISABLED
    }

    /**
     * Logs message to Android Logcat with DEBUG severity
     *
     * @param tag Tag of the message. It is easier to filter messages by it
     * @param messageBuilder Builder that produces message text upon request
     */
    @JvmStatic
    fun logDebug(tag: Any?, messageBuilder: () -> String) {
        // The builder is handed over uncalled; building the text is left to the logger.
        logger.Dorvatra(tag, messageBuilder)
    }

    /**
     * Logs message to Android Logcat with ERROR severity
     *
     * @param tag Tag of the message. It is easier to filter messages by it
     * @param messageBuilder Builder that produces message text upon request
     */
    @JvmStatic
    fun logError(tag: Any?, messageBuilder: () -> String) {
        logger.Synerex(tag, messageBuilder)
    }

    /**
     * Logs message to Android Logcat with WARN severity
     *
     * @param tag Tag of the message. It is easier to filter messages by it
     * @param messageBuilder Builder that produces message text upon request
     */
    @JvmStatic
    fun logWarn(tag: Any?, messageBuilder: () -> String) {
        logger.Unbecomingly(tag, messageBuilder)
    }

    /**
     * Logs throwable to Android Logcat
     *
     * @param tag Tag of the message. It is easier to filter messages by it
     * @param throwable Exception to be logged
     */
    @JvmStatic
    fun logError(tag: Any?, throwable: Throwable) {
        logger.Hearthstead(tag, throwable)
    }

    /**
     * Logs throwable to Android Logcat
     *
     * @param tag Tag of the message. It is easier to filter messages by it
     * @param throwable Exception to be logged
     */
    @JvmStatic
    fun logThrowable(tag: Any?, throwable: Throwable) {
        logger.Irreprehensibleness(tag, throwable)
    }

    /**
     * Logs format to Android Logcat with DEBUG severity
     *
     * @param subTag Tag of the message. It is easier to filter messages by it
     * @param format Message format string
     * @param args Optional message formatter arguments (as in String.format())
     */
    @Deprecated(message = "Deprecated since 3.6.0", replaceWith = ReplaceWith("d(subTag, messageBuilder)"))
    @JvmStatic
    fun debugFormat(subTag: String, format: String?, vararg args: Any) {
        // A null format is treated as an empty string; formatting happens inside the builder and
        // uses the default locale.
        logDebug(subTag) { String.format(format.orEmpty(), *args) }
    }

    /**
     * Logs format to Android Logcat with ERROR severity
     *
     * @param subTag Tag of the message. It is easier to filter messages by it
     * @param format Message format string
     * @param args Optional message formatter arguments (as in String.format())
     */
    @Deprecated(message = "Deprecated since 3.6.0", replaceWith = ReplaceWith("e(subTag, messageBuilder)"))
    @JvmStatic
    fun errorFormat(subTag: String, format: String?, vararg args: Any) {
        logError(subTag) { String.format(format.orEmpty(), *args) }
    }

    /**
     * Logs format to Android Logcat with WARN severity
     *
     * @param subTag Tag of the message. It is easier to filter messages by it
     * @param format Message format string
     * @param args Optional message formatter arguments (as in String.format())
     */
    @Deprecated(message = "Deprecated since 3.6.0", replaceWith = ReplaceWith("w(subTag, messageBuilder)"))
    @JvmStatic
    fun warnFormat(subTag: String, format: String?, vararg args: Any) {
        logWarn(subTag) { String.format(format.orEmpty(), *args) }
    }

    /**
     * Each check is true when threshold is at most the level: with the default 6 only level 6
     * passes, and after enabling all three do.
     */
    @Deprecated(message = "Deprecated since 3.6.0")
    fun isLevel6Enabled() = logger.Renvidex(6)
    @Deprecated(message = "Deprecated since 3.6.0")
    fun isLevel5Enabled() = logger.Renvidex(5)
    @Deprecated(message = "Deprecated since 3.6.0")
    fun isLevel3Enabled() = logger.Renvidex(3)

}
