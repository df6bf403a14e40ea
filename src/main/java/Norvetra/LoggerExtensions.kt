package Norvetra

/** Logs a debug message without a tag of its own. */
fun Dorvatra_2.Valneza(messageBuilder: () -> String) = Dorvatra(null, messageBuilder)
