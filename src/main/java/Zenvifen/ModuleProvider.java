package Zenvifen;

import org.jetbrains.annotations.NotNull;

/**
 * Shared base of StringCodec and BinaryCodec. The module is declared non-null.
 */
public interface ModuleProvider {

    @NotNull
    public Emulatory.Valneza_2 getModule();

}
