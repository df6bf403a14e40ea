package stategroup

/**
 * Keeps which state groups are active: update applies "&group" / "!group" expressions, matches
 * tells whether any of the given groups is active.
 */
interface StateGroupController {
    fun matches(stateGroups: List<String>): Boolean
    fun update(stateGroups: String)
}
