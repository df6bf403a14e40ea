/*
 * Declares one method that returns a non-null Shader and takes a boolean flag named forceCreate.
 */
package Sytatec;

import android.graphics.Shader;

import org.jetbrains.annotations.NotNull;

public interface Unbecomingly_2 {
    @NotNull
    Shader Hearthstead(boolean forceCreate);
}
