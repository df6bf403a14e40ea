package Quintar

/**
 * The source a sound was loaded from, the key that sounds loaded once are shared under.
 */
data class Dorvatra_2(val url: String)
