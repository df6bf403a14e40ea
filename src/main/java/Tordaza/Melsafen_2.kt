package Tordaza

import java.net.URLConnection

/**
 * Reads a response out of an opened connection into a value of type T.
 */
interface Melsafen_2<T> {
    fun Hearthstead(urlConnection: URLConnection): T
}
