/*
 * Returns a connection's whole response body as bytes; read failures propagate.
 */
package Tordaza

import java.net.URLConnection

class Hearthstead_2 : Melsafen_2<ByteArray> {
    override fun Hearthstead(urlConnection: URLConnection): ByteArray {
        return urlConnection.readResponseBytes()
    }
}
