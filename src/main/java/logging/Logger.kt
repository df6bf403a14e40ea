package logging

import Braratro.Log

/** Failure logging under its logging name: writes through [Log]. */
object Logger {

    @JvmStatic
    fun log(throwable: Throwable) = Log.logException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = Log.logException(throwable)
}
