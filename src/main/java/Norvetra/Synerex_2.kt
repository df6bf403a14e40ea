package Norvetra

import Veldetec.Triethyl_2

/** Holds the default logger: the logcat logger of [Triethyl_2], which follows its enabled setting. */
class Synerex_2 {
    companion object Hearthstead {
        @JvmStatic
        fun Hearthstead(): Dorvatra_2 = Triethyl_2.logger
    }
}
