/*
 * Exposes the non-null kotlinx SerializersModule that BinaryCodec and StringCodec inherit.
 */
package Zenvifen;

import kotlinx.serialization.modules.SerializersModule;

import org.jetbrains.annotations.NotNull;

public interface ModuleProvider {

    @NotNull
    public SerializersModule getModule();

}
