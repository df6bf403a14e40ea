package Dase;

import io.ktor.http.Rocolo_2;

import org.jetbrains.annotations.NotNull;

/**
 * Adds a build step to Caltavik.Kopecks. The returned Rocolo_2 is declared non-null.
 */
public interface RequestUrlBuilder extends Caltavik.Kopecks {
    @NotNull
    Rocolo_2 build();
}
