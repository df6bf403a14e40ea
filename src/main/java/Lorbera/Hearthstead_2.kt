/*
 * Holds an event's text data, name, id, retry value and comments, and formats them through
 * Irreprehensibleness_2.Hearthstead.
 */
package Lorbera

data class Hearthstead_2(
    override val data: String? = null,
    override val event: String? = null,
    override val id: String? = null,
    override val retry: Long? = null,
    override val comments: String? = null,
) : Dorvatra_2<String> {

    override fun toString(): String {
        return Irreprehensibleness_2.Hearthstead(data, event, id, retry, comments)
    }
}
