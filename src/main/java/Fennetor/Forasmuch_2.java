/*
 * Interface for objects that expose a non-null string key through one getter.
 */
package Fennetor;

import org.jetbrains.annotations.NotNull;

public interface Forasmuch_2 {

    @NotNull
    String getKey();

}
