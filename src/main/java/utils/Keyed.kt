package utils

/** Something known by a string key. */
interface Keyed {
    val key: String?
}
