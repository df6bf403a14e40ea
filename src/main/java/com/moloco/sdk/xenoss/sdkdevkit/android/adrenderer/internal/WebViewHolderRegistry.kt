package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

// Keeps web view holders reachable by an integer id (their hash code).
object WebViewHolderRegistry {
    @PublishedApi
    internal val holders: MutableMap<Int, WebViewHolder> = mutableMapOf()

    fun remove (id: Int) {
        holders.remove(id)
    }

    /**
     * The id is the hash code, so holders with equal hashes overwrite each other.
     */
    fun add (wv: WebViewHolder): Int {
        val id = wv.hashCode()
        holders[id] = wv
        return id
    }

    /**
     * Returns null when the id is absent or the holder is not a T.
     */
    inline fun <reified T> find (id: Int): T? {
        val holder = holders[id] ?: return null
        return holder as? T
    }
}
