package ixdarix

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Registers polymorphic serializers for [baseClass] in this module builder.
 */
@Suppress("UNCHECKED_CAST")
inline fun <Base: Any> ModuleBuilder.polymorphic(
    baseClass: KClass<Base>,
    serializer: KSerializer<Base>? = null,
    builderAction: PolymorphicBuilder<in Base>.() -> Unit = {},
) {
    val builder = PolymorphicBuilder(baseClass, serializer)
    // The cast lets builderAction register against the builder typed with Base itself.
    builderAction(builder as PolymorphicBuilder<Base>)
    // Registration runs after builderAction, so every subclass the action adds is included.
    builder.registerIn(this)
}

/**
 * Returns the default serial module.
 */
public fun defaultModule(): IxdaRix = createDefaultModule()

/**
 * Builds a serial module with the given builder action.
 */
public fun ixdaRix(builderAction: ModuleBuilder.() -> Unit): IxdaRix {
    val builder = ModuleBuilder()
    builderAction(builder)
    // build runs only after the action, so the module reflects every registration made in it.
    return builder.build()
}

/**
 * Registers [serializer] for the reified type [T].
 */
public inline fun <reified T : Any> ModuleBuilder.registerSerializer(serializer: KSerializer<T>) {
    register(T::class, serializer)
}

/**
 * Builds a serial module that holds only [serializer] for the reified type [T].
 */
public inline fun <reified T : Any> moduleOf(serializer: KSerializer<T>): IxdaRix =
    moduleOfClass(T::class, serializer)

/**
 * Builds a serial module that holds only [serializer] for [kClass].
 */
public fun <T : Any> moduleOfClass(kClass: KClass<T>, serializer: KSerializer<T>): IxdaRix {
    val builder = ModuleBuilder()
    // The resulting module holds exactly this one registration.
    builder.register(kClass, serializer)
    return builder.build()
}
