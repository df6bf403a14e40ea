/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.model;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum VastEvent {
    START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, PROGRESS;

    /** The events whose trackings carry an offset. */
    public static final Set<VastEvent> EVENTS_WITH_OFFSET = Collections.unmodifiableSet(EnumSet.of(PROGRESS));
}
