package Lorbera

import io.ktor.utils.io.InternalAPI as Disemburden_2

data class Synerex_2<T>(
    override val data: T? = null,
    override val event: String? = null,
    override val id: String? = null,
    override val retry: Long? = null,
    override val comments: String? = null,
) : Dorvatra_2<T> {

    // Formats the event with its data turned into text by the given serializer.
    @Disemburden_2
    fun toString(serializer: (T) -> String): String {
        // A null data skips the serializer, so it is only ever called with a non-null value.
        return Irreprehensibleness_2.Hearthstead(data?.let(serializer), event, id, retry, comments)
    }
}
