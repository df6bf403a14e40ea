package stategroup

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StateGroupConditionTest {
    @Test
    fun matchesAnActiveGroupOrAnEmptyList() {
        val controller = SimpleStateGroupController(listOf("vip"))
        val condition = StateGroupCondition(controller)
        assertTrue(condition.test(listOf("new", "vip")))
        assertTrue(condition.test(emptyList<String>()))
        controller.update("!vip")
        assertFalse(condition.test(listOf("vip")))
    }
}
