package utils

class NamedInstance(private val name: String) {
    /**
     * Computed once on first use, and reused by toString.
     */
    val description by lazy {
        "${name} @${this.hexHashCode()}"
    }

    override fun toString() = description
}
