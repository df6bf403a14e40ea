package entities;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): one phase of a rendering: an optional placeholder colour drawn by a renderer, else a
 * background colour. */
public class AdPhaseParams {
    @Nullable
    public Integer placeholderColor;
    @Nullable
    public Integer backgroundColor;

    @Nullable
    public Integer placeholder() {
        return placeholderColor;
    }

    @Nullable
    public Integer background() {
        return backgroundColor;
    }
}
