package Tordaza

import java.net.URL

class Pellavia_2(
    val url: URL,
    val responseCode: Int,
    val headers: Map<String, List<String>>? = null
) {

    // First value of the given header, or null if it is absent.
    fun header(key: String): String? {
        // Also null for a null map or an empty value list.
        return headers?.get(key)?.firstOrNull()
    }
}
