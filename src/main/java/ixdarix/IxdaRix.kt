package ixdarix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import kotlinx.serialization.modules.polymorphic
import kotlin.reflect.KClass

/**
 * A serial module: the serializers registered for classes, over kotlinx's SerializersModule.
 */
class IxdaRix(val module: SerializersModule)

/**
 * Collects registrations; build returns the module holding all of them.
 */
class ModuleBuilder {
    private var module: SerializersModule = EmptySerializersModule()

    fun <T : Any> register(kClass: KClass<T>, serializer: KSerializer<T>) {
        include(SerializersModule { contextual(kClass, serializer) })
    }

    fun include(other: SerializersModule) {
        module += other
    }

    fun build(): IxdaRix = IxdaRix(module)
}

/**
 * The polymorphic registration of a base class, with its default serializer if given.
 */
class PolymorphicBuilder<in Base : Any>(
    private val baseClass: KClass<@UnsafeVariance Base>,
    private val serializer: KSerializer<@UnsafeVariance Base>?,
) {
    fun registerIn(builder: ModuleBuilder) {
        builder.include(SerializersModule { polymorphic(baseClass, serializer) })
    }
}

fun createDefaultModule(): IxdaRix = IxdaRix(EmptySerializersModule())
