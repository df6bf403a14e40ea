package stategroup

class SimpleStateGroupController(initial: List<String>) : StateGroupController {
    val initialGroups = initial
    /**
     * A mutable copy of initial, which initialGroups keeps unchanged. It is also the lock for
     * isActive, matches and update.
     */
    val activeGroups = HashSet(initial)
    
    /**
     * Remove a state group; "default" is never removed
     */
    fun removeGroup(stateGroup: String) {
        // isActive reports "default" as active whether or not it is in the set.
        if (stateGroup != "default") {
            activeGroups.remove(stateGroup)
        }
        return
    }
    
    /**
     * Add a state group
     */
    fun addGroup(stateGroup: String) {
        if (!activeGroups.contains(stateGroup)) {
            activeGroups.add(stateGroup)
        }
        return
    }
    
    /**
     * Apply a single expression: "&" adds a group, "!" removes it
     */
    fun applyExpression(stateGroupExpr: String) {
        when {
            // Only the first character is stripped, so "&&x" adds "&x". Expressions with neither
            // prefix are ignored.
            stateGroupExpr.startsWith("&") -> addGroup(stateGroupExpr.substring(1))
            stateGroupExpr.startsWith("!") -> removeGroup(stateGroupExpr.substring(1))
        }
        return
    }
    
    /**
     * Whether a single state group is active; "default" always is
     */
    fun isActive(stateGroup: String): Boolean {
        // The lock is reentrant, so calls from matches or update while holding it do not block.
        return synchronized(activeGroups) {
            stateGroup == "default" || activeGroups.contains(stateGroup)
        }
    }
    
    /**
     * Match if the list is empty or any of its state groups is active
     */
    override fun matches(stateGroups: List<String>): Boolean {
        return synchronized(activeGroups) {
            stateGroups.isEmpty() || stateGroups.any(::isActive)
        }
    }
    
    /**
     * Update state groups from space-separated expressions
     * & Add
     * ! Remove
     */
    override fun update(stateGroups: String) {
        synchronized(activeGroups) {
            // Splits on single spaces and drops empty pieces: "&a  !b" adds a, then removes b.
            stateGroups.split(" ").map { it.trim() }.filter { it.isNotBlank() }.forEach(::applyExpression)
        }
    }
}
