/*
 * Supplies a Trepostomata value through getFileClasses, which is declared never null.
 */
package Dase;

import org.jetbrains.annotations.NotNull;

public interface FileClassesSource {

    @NotNull
    Trepostomata getFileClasses();
}
