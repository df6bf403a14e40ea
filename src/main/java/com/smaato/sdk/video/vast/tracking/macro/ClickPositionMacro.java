/*
 * Builds the [CLICKPOS] tracking macro from a click's x and y, passing each float through the
 * injected Converter to get integers joined by a comma, or "-2" when either coordinate is absent
 * or negative.
 */
package com.smaato.sdk.video.vast.tracking.macro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.collections.Maps;
import com.smaato.sdk.core.util.fi.Function;

import java.util.Map;

public final class ClickPositionMacro {
    public final Converter converter;

    public interface Converter extends Function<Float, Integer> {

    }

    public ClickPositionMacro(@NonNull  Converter converter) {
        this.converter = Objects.requireNonNull(converter);
    }

    public final String formatClickPosition(Float x, Float y) {
        // Null and negatives are rejected; zero is a valid coordinate, so a click at (0, 5) gives
        // a position.
        if (x == null || y == null || x < 0 || y < 0) {
            return "-2";
        } else {
            return converter.apply(x) + "," + converter.apply(y);
        }
    }

    public @NonNull
    Map<String, String> toMacroMap(@Nullable Float x, @Nullable Float y) {
        return Maps.mapOf(
                Maps.entryOf("[CLICKPOS]", formatClickPosition(x, y))
        );
    }
}
