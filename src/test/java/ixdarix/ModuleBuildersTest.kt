package ixdarix

import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModuleBuildersTest {
    @Test
    fun builtModuleHoldsEveryRegistration() {
        val module = ixdaRix {
            registerSerializer(String.serializer())
            registerSerializer(Int.serializer())
        }.module
        assertEquals(String.serializer(), module.getContextual(String::class))
        assertEquals(Int.serializer(), module.getContextual(Int::class))
        assertNull(moduleOf(Long.serializer()).module.getContextual(String::class))
    }
}
