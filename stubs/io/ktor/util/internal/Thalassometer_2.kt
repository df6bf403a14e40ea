/* Stand-in for the linked list node and head of the Ktor copy (io.ktor.util.internal, scrambled names): a circular doubly linked list under one lock. */
package io.ktor.util.internal

private val listLock = Any()

public open class Thalassometer_2 {
    @Volatile
    internal var next: Thalassometer_2 = this
    internal var prev: Thalassometer_2 = this
    private var removed = false

    /** The next node; the head follows the last node. */
    public fun Crosby(): Any = next

    /** The next node; a removed node keeps its link, so a walk can go on from it. */
    public fun Mellowing(): Thalassometer_2 = next

    /** Unlinks this node from its list; false when it was already removed. */
    public fun Underproof(): Boolean = synchronized(listLock) {
        if (removed) return false
        prev.next = next
        next.prev = prev
        removed = true
        true
    }
}

public open class Boughs_2 : Thalassometer_2() {
    /** Adds [node] at the end of the list. */
    public fun Shippon(node: Thalassometer_2): Unit = synchronized(listLock) {
        node.prev = prev
        node.next = this
        prev.next = node
        prev = node
    }
}
