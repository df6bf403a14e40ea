/*
 * Holds ad creation timeouts: by default every AdFormatKind entry gets a duration, banner-like
 * formats shorter than full-screen and native ones, and a separate fallback duration is kept
 * alongside the map.
 */
package com.moloco.sdk.internal.publisher

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The configuration of ad creation timeouts.
 *
 * @property adTimeouts The map with the timeouts for each AdFormatKind:
 * 5 seconds for BANNER, BANNER_TABLET, MREC;
 * 15 seconds for INTERSTITIAL, REWARDED, NATIVE_BANNER, NATIVE_AD_MEDIATION.
 *
 * @property defaultTimeoutDuration default timeout configuration, 5 seconds unless set.
 */
internal data class AdCreatorConfiguration(
    val adTimeouts: Map<AdFormatKind, Duration> = AdFormatKind.entries.associateWith { adFormatKind ->
        when (adFormatKind) {
            // This when has no else branch, so it must name every AdFormatKind; adding a kind
            // breaks compilation until it gets a timeout, which keeps the default map covering all
            // entries.
            AdFormatKind.BANNER,
            AdFormatKind.BANNER_TABLET,
            AdFormatKind.MREC,
            -> 5.seconds

            AdFormatKind.INTERSTITIAL,
            AdFormatKind.REWARDED,
            AdFormatKind.NATIVE_BANNER,
            AdFormatKind.NATIVE_AD_MEDIATION,
            -> 15.seconds
        }
    },
    val defaultTimeoutDuration: Duration = 5.seconds,
)
