package Norvetra

import android.util.Log

/**
 * Logcat logger under [tag]: debug (Dorvatra), warn (Unbecomingly), error (Synerex), error with a
 * throwable (Hearthstead) and warn with a throwable (Irreprehensibleness). A level is written only
 * when [Renvidex] lets it through; a call's own tag goes in front of the message.
 */
open class Hearthstead_2(private val tag: String) : Dorvatra_2 {

    /** Whether messages of this android.util.Log level are written. */
    open fun Renvidex(logLevel: Int): Boolean = true

    private fun write(level: Int, subTag: Any?, message: () -> String, throwable: Throwable? = null) {
        if (!Renvidex(level)) return
        val text = if (subTag == null) message() else "[$subTag] ${message()}"
        Log.println(level, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }

    override fun Dorvatra(tag: Any?, messageBuilder: () -> String) = write(Log.DEBUG, tag, messageBuilder)

    override fun Unbecomingly(tag: Any?, messageBuilder: () -> String) = write(Log.WARN, tag, messageBuilder)

    override fun Synerex(tag: Any?, messageBuilder: () -> String) = write(Log.ERROR, tag, messageBuilder)

    override fun Hearthstead(tag: Any?, throwable: Throwable) =
        write(Log.ERROR, tag, { throwable.toString() }, throwable)

    override fun Irreprehensibleness(tag: Any?, throwable: Throwable) =
        write(Log.WARN, tag, { throwable.toString() }, throwable)
}
