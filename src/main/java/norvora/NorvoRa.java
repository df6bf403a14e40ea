/*
 * Declares a single decode operation that turns a timed input buffer into a Facets_2, which may be
 * null.
 */
package norvora;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Facets_2;
import io.bidmachine.media3.common.util.Inventary;

@Inventary
public interface NorvoRa {

    public @Nullable
    Facets_2 decode(TimedInputBuffer inputBuffer);
}
