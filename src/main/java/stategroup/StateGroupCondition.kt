package stategroup

import condition.Condition

class StateGroupCondition(val stateGroupController: StateGroupController) : Condition {
    
    // True when params are given and none of them names an active state group
    override fun test(params: List<*>): Boolean {
        // An empty list gives false here, although matches treats an empty list as a match.
        if (params.isEmpty()) return false
        val arr = params.map { it.toString() }
        return !stateGroupController.matches(arr)
    }
    
}
