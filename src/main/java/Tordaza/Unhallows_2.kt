/*
 * Reads a connection's full response as bytes and decodes it as UTF-8 text.
 */
package Tordaza

import java.net.URLConnection

class Unhallows_2 : Melsafen_2<String> {

    private val bytesLoader = Hearthstead_2()

    override fun Hearthstead(urlConnection: URLConnection): String {
        val byteArray = bytesLoader.Hearthstead(urlConnection)

        // Malformed sequences become replacement characters instead of failing.
        return byteArray.decodeToString()
    }
}
