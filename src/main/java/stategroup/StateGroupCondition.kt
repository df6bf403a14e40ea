package stategroup

import condition.Condition

class StateGroupCondition(val stateGroupController: StateGroupController) : Condition {
    
    // True when params are empty or one of them names an active state group, as in matches
    override fun test(params: List<*>): Boolean {
        if (params.isEmpty()) return true
        val arr = params.map { it.toString() }
        return stateGroupController.matches(arr)
    }
    
}
