package model

import utils.Utils
import android.graphics.Color
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.EventType
import java.util.EnumMap
import kotlin.ReplaceWith

/**
 * A built config shares the builder's own lists and maps, so builder calls made after build() show
 * through it.
 */
class AdConfig(
    val format: Int,
    val background: Background? = null,
    @Deprecated(message = "BackgroundColor has been replaced by the more versatile Background model", replaceWith = ReplaceWith("", imports = ["io.bidmachine.rendering.model.Background"]))
    val backgroundColor: Int? = Color.BLACK,
    val adsList: List<AdElement>,
    val controlsList: List<AdElement>,
    val methodParamsList: List<MethodParams>,
    val sourceEventTypeMap: Map<String, Map<EventType, List<EventAction>>>,
    val customParams: Map<String, String>,
    val animationParams: Map<AnimationEventType, AnimationParams>,
    val stateGroups: List<String>,
) {

    /**
     * Null when the key was never put.
     */
    fun customParam(key: String): String? = customParams[key]
    /**
     * Null when no action was ever registered for this source, since addEventParams skips event
     * params with no actions.
     */
    fun eventParamsFor(sourceName: String): Map<EventType, List<EventAction>>? =
        sourceEventTypeMap[sourceName]

    /**
     *  Builds the [AdConfig].
     * */
    class Builder(
        private val format: Int
    ) {
        /**
         * Sets the background of this ad.
         * */
        var background: Background? = null

        /**
         * Non-null and black by default, so build() always passes a color, even when a background
         * is also set.
         */
        @Deprecated(message = "BackgroundColor has been replaced by the more versatile Background model", replaceWith = ReplaceWith("", imports = ["io.bidmachine.rendering.model.Background"]))
        private var backgroundColor : Int = Color.BLACK
        private val adsList: MutableList<AdElement> = mutableListOf()
        private val controlsList: MutableList<AdElement> = mutableListOf()
        private val methodParamsList: MutableList<MethodParams> = mutableListOf()
        /**
         * Keyed by source name; inner maps created by addEventParams are EnumMaps keyed by event
         * type.
         */
        private val sourceEventTypeMap: MutableMap<String, MutableMap<EventType, MutableList<EventAction>>> = HashMap()
        private val customParams: MutableMap<String, String> = HashMap()
        /**
         * Holds at most one params per animation event type.
         */
        private val animationParams: MutableMap<AnimationEventType, AnimationParams> =
            EnumMap(AnimationEventType::class.java)
        private val stateGroups: MutableList<String> = mutableListOf()

        /**
        *   Sets the backgroundColor of this Ad.
        * */
        @Deprecated(message = "BackgroundColor has been replaced by the more versatile Background model", replaceWith = ReplaceWith("", imports = ["io.bidmachine.rendering.model.Background"]))
        fun backgroundColor(backgroundColor: Int): Builder = apply {
            this.backgroundColor = backgroundColor
        }

        /**
         *  Sets the background of this Ad.
         * */
        fun background(background: Background?): Builder = apply {
            this.background = background
        }

        /**
        *   Adds given element into the ads list of this Ad.
        * */
        fun addAdElement(adElementParams: AdElement): Builder = apply {
            adsList.add(adElementParams)
        }
        /**
         *   Adds given elements into the ads list of this Ad.
         * */
        fun addAllAds(adElements: List<AdElement>?): Builder = apply {
            Utils.addAllIfNotNull(adsList, adElements)
        }

        /**
         *   Adds given element into the controls list of this Ad.
         * */
        fun addControlElement(adElementParams: AdElement): Builder = apply {
            controlsList.add(adElementParams)
        }
        /**
         *   Adds given elements into the control list of this Ad.
         * */
        fun addAllControls(controlElements: List<AdElement>?): Builder = apply {
            Utils.addAllIfNotNull(controlsList, controlElements)
        }

        /**
        *   Adds given element into the method parameters list of this Ad.
        * */
        fun addMethodParams(methodParams: MethodParams): Builder = apply {
            methodParamsList.add(methodParams)
        }
        /**
         *   Adds given elements into the method parameters list of this Ad.
         * */
        fun addAllMethodParams(methodParams: List<MethodParams>?): Builder = apply {
            Utils.addAllIfNotNull(methodParamsList, methodParams)
        }

        /**
         *   Adds given state group into the state groups list of this Ad.
         * */
        fun addStateGroup(stateGroup: String): Builder = apply {
            stateGroups.add(stateGroup)
        }
        /**
         *   Adds given state groups into the state groups list of this Ad.
         * */
        fun addAllStateGroups(stateGroups: List<String>?): Builder = apply {
            Utils.addAllIfNotNull(this.stateGroups, stateGroups)
        }

        /**
        *   Adds given event params into the event params list of this Ad.
        *   **Note:**
        *   Event params without actions are ignored.
        * */
        fun addEventParams(eventParams: EventParams): Builder = apply {
            val actions = eventParams.actions
            // Empty actions leave no trace, not even an empty source or event-type entry.
            if (actions.isEmpty()) return@apply

            // Repeated calls for the same source and event type append in call order and keep
            // duplicates, e.g. actions [a] then [a, b] give [a, a, b].
            sourceEventTypeMap
                .getOrPut(eventParams.source) { EnumMap(EventType::class.java) }
                .getOrPut(eventParams.eventType) { mutableListOf() }
                .addAll(actions)
        }
        /**
         *   Puts all entries of the given map into the source event type map of this Ad.
         * */
        fun putAllSourceEventTypeMap(map: Map<String, MutableMap<EventType, MutableList<EventAction>>>?): Builder = apply {
            Utils.putAllIfNotNull(sourceEventTypeMap, map)
        }

        /**
        *   Adds given custom params into the custom params list of this Ad.
        * */
        fun putAllCustomParams(customParams: Map<String, String>?): Builder = apply {
            Utils.putAllIfNotNull(this.customParams, customParams)
        }

        /**
        *   Adds given animation params into the animation params list of this Ad.
        * */
        fun addAnimationParams(params: AnimationParams): Builder = apply {
            // A second params with the same type replaces the first.
            this.animationParams[params.type] = params
        }
        /**
         *   Adds given animation params into the animation params list of this Ad.
         * */
        fun putAllAnimationParams(animationParams: Map<AnimationEventType, AnimationParams>?): Builder = apply {
            Utils.putAllIfNotNull(this.animationParams, animationParams)
        }

        /**
        *  Builds the [AdConfig].
        * */
        fun build(): AdConfig {
            // backgroundColor is never null here, although the AdConfig constructor accepts null.
            return AdConfig(
                format = format,
                background = background,
                adsList = adsList,
                controlsList = controlsList,
                methodParamsList = methodParamsList,
                sourceEventTypeMap = sourceEventTypeMap,
                customParams = customParams,
                animationParams = animationParams,
                backgroundColor = backgroundColor,
                stateGroups = stateGroups
            )
        }
    }
}
