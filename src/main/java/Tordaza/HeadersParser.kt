package Tordaza

import java.net.URLConnection

/** Reads the response headers (the status line, which has no name, left out). */
class HeadersParser : Melsafen_2<Map<String, List<String>>> {
    override fun Hearthstead(urlConnection: URLConnection): Map<String, List<String>> {
        return urlConnection.headerFields.filterKeys { it != null }
    }
}
