/*
 * Supplies a Subshaft value through getFileSerializers, which is declared never null.
 */
package Dase;

import org.jetbrains.annotations.NotNull;

public interface FileSerializersSource {

    @NotNull
    Subshaft getFileSerializers();
}
