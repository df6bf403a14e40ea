package Dase;

import io.ktor.http.Parameters;

import org.jetbrains.annotations.NotNull;

/**
 * Adds a build step to Caltavik.StringValuesBuilder. The returned Parameters is declared non-null.
 */
public interface RequestUrlBuilder extends Caltavik.StringValuesBuilder {
    @NotNull
    Parameters build();
}
