package Norvetra

import Zalbebex.ErrorMessage as Melsafen_2

interface Dorvatra_2 {

    fun Dorvatra(tag: Any? = null, messageBuilder: () -> String)

    fun Irreprehensibleness(tag: Any? = null, throwable: Throwable)

    fun Unbecomingly(tag: Any? = null, messageBuilder: () -> String)

    fun Synerex(tag: Any? = null, messageBuilder: () -> String)

    fun Hearthstead(tag: Any? = null, throwable: Throwable)

    /**
     * By default this sends the error's text through Synerex with the same tag, so implementations
     * need not override it.
     */
    fun Unrecruitable(tag: Any? = null, error: Melsafen_2) {
        Synerex(tag) { error.message }
    }
}
