package utils

import Braratro.Log
import Nonmailable.Logger as LogWriter

/** The SDK log under its utils name: writes through [Log]. */
object Logger {

    /** Sets the logger that writes while logging is enabled. */
    @JvmStatic
    fun setLogger(logger: LogWriter) = Log.setEnabledLogger(logger)

    @JvmStatic
    fun log(message: String) = Log.info(message)

    @JvmStatic
    fun logException(throwable: Throwable) = Log.logException(throwable)
}
