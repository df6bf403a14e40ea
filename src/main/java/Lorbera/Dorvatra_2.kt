package Lorbera

/** The fields of one server-sent event, its data typed as [T]. */
interface Dorvatra_2<T> {
    val data: T?
    val event: String?
    val id: String?
    val retry: Long?
    val comments: String?
}
