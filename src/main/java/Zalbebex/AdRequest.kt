/*
 * Collects the settings for one ad request into an AdRequest through its Builder, which takes the
 * viewability tracker params up front and every other value through chained setters. build() fills
 * in defaults for an unset cache type and visibility params and gives the request its own copies
 * of the phase queue and custom-param map, so one Builder can keep being changed and built again
 * without touching requests built earlier.
 */
package Zalbebex

import utils.Utils

import io.bidmachine.rendering.internal.Unbecomingly_2
import io.bidmachine.rendering.model.CacheType
import io.bidmachine.rendering.model.Orientation
import io.bidmachine.rendering.model.WatermarkParams

import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

/**
 * Immutable set of parameters, usually created with [Builder].
 */
class AdRequest(
    val cacheType: CacheType,
    val adPhaseParamsQueue: Queue<AdPhaseParams>,
    val viewabilityTrackerParams: Viewability.TrackerParams,
    val visibilityParams: Visibility.Params,
    val adPhase: AdPhaseParams? = null,
    val orientation: Orientation? = null,
    val extraParams: ExtraParams? = null,
    val watermarkParams: WatermarkParams? = null,
    val customParams: Map<String, String>
) {

    /**
     * Returns the custom param stored under [key], or null.
     */
    fun customParam(key: String): String? = customParams[key]

    /**
     * Viewability tracker params are the only value the Builder requires; the other setters can be
     * called in any order before build().
     */
    class Builder(private val viewabilityTrackerParams: Viewability.TrackerParams) {

        /**
         * build() passes a copy of this queue to the request, so phases added after build() do not
         * show up in requests already built.
         */
        private val adPhaseParamsQueue: Queue<AdPhaseParams> = LinkedList()
        private var visibilityParams: Visibility.Params? = null
        private var cacheType: CacheType? = null
        private var adPhase: AdPhaseParams? = null
        private var orientation: Orientation? = null
        private var extraParams: ExtraParams? = null
        private var watermarkParams: WatermarkParams? = null
        /**
         * build() copies this map into a new HashMap, so params put after build() stay out of
         * requests already built.
         */
        private val customParams: MutableMap<String, String> = HashMap()

        fun adPhase(adPhase: AdPhaseParams?) = apply {
            this.adPhase = adPhase
        }

        /**
         * Appends to the tail of the queue, so phases keep the order they were added in, and the
         * LinkedList copy made by build() keeps that order too.
         */
        fun addAdPhaseParams(adPhaseParams: AdPhaseParams) = apply {
            adPhaseParamsQueue.add(adPhaseParams)
        }

        /**
         * Takes a nullable queue and leaves the null handling to Utils.addAllIfNotNull.
         */
        fun addAllAdPhaseParams(adPhaseParams: Queue<AdPhaseParams>?) = apply {
            Utils.addAllIfNotNull(adPhaseParamsQueue, adPhaseParams)
        }

        fun visibilityParams(visibilityParams: Visibility.Params?) = apply {
            this.visibilityParams = visibilityParams
        }

        fun cacheType(cacheType: CacheType) = apply {
            this.cacheType = cacheType
        }

        fun orientation(orientation: Orientation?) = apply {
            this.orientation = orientation
        }

        fun extraParams(extraParams: ExtraParams?) = apply {
            this.extraParams = extraParams
        }

        fun watermarkParams(watermarkParams: WatermarkParams?) = apply {
            this.watermarkParams = watermarkParams
        }

        fun putAllCustomParams(params: Map<String, String>?) = apply {
            Utils.putAllIfNotNull(customParams, params)
        }

        /**
         * Only the phase queue and custom-param map are copied; every other value reaches the
         * request as the same object the Builder holds.
         */
        fun build(): AdRequest {
            // An unset value is replaced by Visibility.Params.createDefault() on each build() call
            // and is not stored back into the Builder.
            val visibilityParams = this.visibilityParams ?: Visibility.Params.createDefault()
            // An unset cacheType falls back to Unbecomingly_2.Hearthstead.Synerex(), so the request
            // never holds a null cache type.
            return AdRequest(
                cacheType ?: Unbecomingly_2.Hearthstead.Synerex(),
                LinkedList(adPhaseParamsQueue),
                viewabilityTrackerParams,
                visibilityParams,
                adPhase,
                orientation,
                extraParams,
                watermarkParams,
                HashMap(customParams)
            )
        }
    }

}
