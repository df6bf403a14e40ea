/*
 * Builds comparators that sort VAST creatives, creative entries, renditions and variants so that
 * the preferred item comes first. Creatives and entries are ordered by a fixed rank of creative
 * kind. Renditions and variants are ordered by a pairwise tally in which each criterion gives a
 * point to whichever side is closer to a target, to both sides on a tie, or to neither side when
 * data is missing. The side with more points sorts first, and equal tallies compare as 0.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Creative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeEntry
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.MediaKind
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Rendition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Variant
import kotlin.math.absoluteValue

/**
 * 8192, so dividing a bitrate by it and multiplying by seconds gives the size estimate that is
 * compared against delta.
 */
private const val BITS_IN_KILOBYTE = 1024 * 8

// Higher-ranked creatives come first.
private val creativeRankComparator: Comparator<Creative> =
    Comparator { first, second -> second.methodRank().compareTo(first.methodRank()) }

/**
 * Wrapper 4, JS media 3, other media 2, Fallback 1; the comparator above compares second to first,
 * so a Wrapper sorts before JS media, which sorts before other media.
 */
private fun Creative.methodRank(): Int = when (this) {
    is Creative.Wrapper -> 4
    is Creative.Media -> if (resource.kind == MediaKind.JS) 3 else 2
    is Creative.Fallback -> 1
}

/**
 * Ranks entries only by their creative, so entries with creatives of the same kind compare as 0.
 */
private val entryRankComparator: Comparator<CreativeEntry> =
    Comparator { first, second -> creativeRankComparator.compare(first.creative, second.creative) }

/**
 * Each call returns the same shared instance; it holds no state.
 */
internal fun creativeComparator(): Comparator<Creative> =
    creativeRankComparator

internal fun entryComparator(): Comparator<CreativeEntry> =
    entryRankComparator

/**
 * delta is the target size in the same unit that estimateSize returns; null targets or duration
 * turn off the matching criterion.
 */
internal fun renditionComparator(
    delta: Double,
    durationMs: Long?,
    targetWidth: Int?,
    targetHeight: Int?,
): Comparator<Rendition> =
    RenditionComparator(
        delta = delta,
        durationMs = durationMs,
        targetWidth = targetWidth,
        targetHeight = targetHeight,
    )

private data class RenditionComparator(
    private val delta: Double,
    private val durationMs: Long?,
    private val targetWidth: Int?,
    private val targetHeight: Int?,
) : Comparator<Rendition> {

    // A higher tally sorts earlier: scores 2 and 1 give orderScore -1, so first precedes second;
    // the sign is clamped to -1, 0 or 1.
    override fun compare(first: Rendition, second: Rendition): Int {
        val (firstScore, secondScore) = tallyRenditions(first, second, delta, durationMs, targetWidth, targetHeight)
        val orderScore = secondScore - firstScore

        return when {
            orderScore > 0 -> 1
            orderScore < 0 -> -1
            else -> 0
        }
    }
}

internal fun variantComparator(
    targetWidth: Int?,
    targetHeight: Int?,
): Comparator<Variant> =
    VariantComparator(
        targetWidth = targetWidth,
        targetHeight = targetHeight,
    )

private data class VariantComparator(
    private val targetWidth: Int?,
    private val targetHeight: Int?,
) : Comparator<Variant> {

    // Same ordering rule as renditions, using the variant tally.
    override fun compare(first: Variant, second: Variant): Int {
        val (firstScore, secondScore) = tallyVariantWins(first, second, targetWidth, targetHeight)
        val orderScore = secondScore - firstScore

        return when {
            orderScore > 0 -> 1
            orderScore < 0 -> -1
            else -> 0
        }
    }
}

/**
 * Returns null without a duration or usable bitrate. For example, bitrate 16384 over 3000 ms gives
 * 16384 / 8192 * 3 = 6.0.
 */
private fun estimateSize(rendition: Rendition, durationMs: Long?): Double? {
    val duration = durationMs ?: return null

    // An explicit bitrate wins; otherwise the midpoint of min and max is used (1000 and 3000 give
    // 2000.0), and null when either bound is absent.
    val effectiveBitrate = rendition.bitrate?.toDouble()
        ?: run {
            val min = rendition.minBitrate
            val max = rendition.maxBitrate
            if (min != null && max != null) {
                (min + max) / 2.0
            } else {
                null
            }
        }
        ?: return null

    val bitrateKb = effectiveBitrate / BITS_IN_KILOBYTE
    return bitrateKb * (duration / 1000.0)
}

/**
 * Signed distance from delta, so a negative value means the rendition is smaller than the target.
 */
private fun estimateSizeDelta(rendition: Rendition, delta: Double, durationMs: Long?): Double? =
    estimateSize(rendition, durationMs)?.let { it - delta }

/**
 * Any null or zero dimension yields null, so that criterion awards no point to this side. For
 * 640x360 against 1280x720: 230400 - 921600 = -691200.
 */
private fun productDifference(width: Int?, height: Int?, targetWidth: Int?, targetHeight: Int?): Double? {
    val widthValue = width?.takeUnless { it == 0 } ?: return null
    val heightValue = height?.takeUnless { it == 0 } ?: return null

    val widthTarget = targetWidth?.takeUnless { it == 0 } ?: return null
    val heightTarget = targetHeight?.takeUnless { it == 0 } ?: return null

    val firstProduct = widthValue.toDouble() * heightValue.toDouble()
    val secondProduct = widthTarget.toDouble() * heightTarget.toDouble()

    return firstProduct - secondProduct
}

/**
 * Zero checks keep the divisions finite. 640x480 against 1280x720 gives 1.333 - 1.778, about
 * -0.444.
 */
private fun ratioDifference(width: Int?, height: Int?, targetWidth: Int?, targetHeight: Int?): Double? {
    val widthValue = width?.takeUnless { it == 0 } ?: return null
    val heightValue = height?.takeUnless { it == 0 } ?: return null

    val widthTarget = targetWidth?.takeUnless { it == 0 } ?: return null
    val heightTarget = targetHeight?.takeUnless { it == 0 } ?: return null

    val ratio = widthValue.toDouble() / heightValue.toDouble()
    val targetRatio = widthTarget.toDouble() / heightTarget.toDouble()

    return ratio - targetRatio
}

// Flags the value closer to zero: both when equal, the negative one on equal magnitude,
// and a missing value never.
private fun compareMagnitudes(first: Double?, second: Double?): Pair<Boolean, Boolean> {
    // With one value missing only the other side is flagged; with both missing neither is.
    if (first == null || second == null) {
        return (first != null) to (second != null)
    }

    return when {
        first == second -> true to true
        // Opposite signs of equal size, such as -5 and 5, favour the negative side, the one below
        // target.
        first.absoluteValue == second.absoluteValue -> (first < 0.0) to (second < 0.0)
        first.absoluteValue.compareTo(second.absoluteValue) < 0 -> true to false
        else -> false to true
    }
}

private fun compareRenditionAreas(first: Rendition, second: Rendition, targetWidth: Int?, targetHeight: Int?): Pair<Boolean, Boolean> {
    val a = productDifference(first.width, first.height, targetWidth, targetHeight)
    val b = productDifference(second.width, second.height, targetWidth, targetHeight)
    return compareMagnitudes(a, b)
}

private fun compareRenditionRatios(first: Rendition, second: Rendition, targetWidth: Int?, targetHeight: Int?): Pair<Boolean, Boolean> {
    val a = ratioDifference(first.width, first.height, targetWidth, targetHeight)
    val b = ratioDifference(second.width, second.height, targetWidth, targetHeight)
    return compareMagnitudes(a, b)
}

private fun compareRenditionSizes(first: Rendition, second: Rendition, delta: Double, durationMs: Long?): Pair<Boolean, Boolean> {
    val a = estimateSizeDelta(first, delta, durationMs)
    val b = estimateSizeDelta(second, delta, durationMs)
    return compareMagnitudes(a, b)
}

/**
 * Applies three criteria (area, aspect ratio, estimated size), so each side scores 0 to 3. Both
 * sides may score on the same criterion.
 */
private fun tallyRenditions(
    first: Rendition,
    second: Rendition,
    delta: Double,
    durationMs: Long? = null,
    targetWidth: Int? = null,
    targetHeight: Int? = null,
): Pair<Int, Int> {
    var leftScore = 0
    var rightScore = 0

    // Mutates the enclosing counters, so the same pair of counters collects the results of all
    // three criteria.
    fun accumulate(result: Pair<Boolean, Boolean>) {
        if (result.first) leftScore += 1
        if (result.second) rightScore += 1
    }

    accumulate(compareRenditionAreas(first, second, targetWidth, targetHeight))
    accumulate(compareRenditionRatios(first, second, targetWidth, targetHeight))
    accumulate(compareRenditionSizes(first, second, delta, durationMs))

    return leftScore to rightScore
}

private fun compareVariantAreas(first: Variant, second: Variant, targetWidth: Int?, targetHeight: Int?): Pair<Boolean, Boolean> {
    val a = productDifference(first.width, first.height, targetWidth, targetHeight)
    val b = productDifference(second.width, second.height, targetWidth, targetHeight)
    return compareMagnitudes(a, b)
}

private fun compareVariantRatios(first: Variant, second: Variant, targetWidth: Int?, targetHeight: Int?): Pair<Boolean, Boolean> {
    val a = ratioDifference(first.width, first.height, targetWidth, targetHeight)
    val b = ratioDifference(second.width, second.height, targetWidth, targetHeight)
    return compareMagnitudes(a, b)
}

/**
 * A side scores if it holds any Media creative; when both do, the points cancel in the tally.
 */
private fun compareMediaPresence(first: Variant, second: Variant): Pair<Boolean, Boolean> {
    val isMedia: (Creative) -> Boolean = { it is Creative.Media }
    val a = first.creatives.firstOrNull(isMedia)
    val b = second.creatives.any(isMedia)
    return (a != null) to b
}

/**
 * Tallies area, aspect ratio and media presence, so each side scores 0 to 3; with no usable
 * targets only media presence can decide the order.
 */
private fun tallyVariantWins(
    first: Variant,
    second: Variant,
    targetWidth: Int? = null,
    targetHeight: Int? = null,
): Pair<Int, Int> {
    var leftScore = 0
    var rightScore = 0

    fun accumulate(result: Pair<Boolean, Boolean>) {
        if (result.first) leftScore += 1
        if (result.second) rightScore += 1
    }

    accumulate(compareVariantAreas(first, second, targetWidth, targetHeight))
    accumulate(compareVariantRatios(first, second, targetWidth, targetHeight))
    accumulate(compareMediaPresence(first, second))

    return leftScore to rightScore
}
