package Lorbera

/** Writes a server-sent event in its wire form: one "field: value" line each, data split by line. */
object Irreprehensibleness_2 {
    fun Hearthstead(data: String?, event: String?, id: String?, retry: Long?, comments: String?): String =
        buildString {
            comments?.lines()?.forEach { append(": ").append(it).append("\r\n") }
            event?.let { append("event: ").append(it).append("\r\n") }
            data?.lines()?.forEach { append("data: ").append(it).append("\r\n") }
            id?.let { append("id: ").append(it).append("\r\n") }
            retry?.let { append("retry: ").append(it).append("\r\n") }
        }
}
