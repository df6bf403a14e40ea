package Tordaza

import java.net.URLConnection

/**
 * Prepares a connection (headers, body) before the request is sent.
 */
interface Windroot_2 {
    fun Hearthstead(urlConnection: URLConnection)
}
