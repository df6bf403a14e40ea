/*
 * Describes one renderable ad element: its type, lowercased name, content source, text, layout,
 * appearance, keyed custom and animation parameters, optional items, animation config and scripts.
 * Builder collects the optional parts through chained with* calls, each returning the same
 * builder, and build passes everything to the constructor in one step. The constructor normalizes
 * the name and derives the alt text, and the two lookup methods read the stored maps by key.
 */
package Zalbebex

import utils.putAllIfNotNull

import io.bidmachine.rendering.model.AdElementType
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.ScriptConfig

import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

class AdElementConfig(
    val adElementType: AdElementType,
    name: String,
    val source: ContentSource? = null,
    @Deprecated(
        "Source has been replaced by the more versatile Resource model",
        ReplaceWith("", "io.bidmachine.rendering.model.Resource")
    )
    val label: String? = null,
    val description: String? = null,
    altText: String? = null,
    val layoutParams: ViewSpacing,
    val appearanceParams: AppearanceParams,
    val customParams: Map<String, String> = HashMap(),
    val animationParams: Map<AnimationEventType, AnimationParams> = EnumMap(AnimationEventType::class.java),
    val extraParams: ElementExtras.Params? = null,
    val items: List<ElementItem>? = null,
    val animationConfig: AnimationConfig? = null,
    val scripts: List<ScriptConfig>? = null
) {

    /**
     * Lowercased with a fixed English locale so the result does not depend on the device locale;
     * for example "CloseButton" is stored as "closebutton". The Builder keeps the name as passed,
     * so this is the only place it is normalized.
     */
    val name: String = name.lowercase(Locale.ENGLISH)

    // Falls back to the label when no alt text is given.
    val altText: String? = altText ?: label

    /**
     * Returns null when no animation was registered for the event type.
     */
    fun animationFor(eventType: AnimationEventType): AnimationParams? {
        return animationParams[eventType]
    }

    fun customParam(key: String): String? {
        return customParams[key]
    }

    /**
     * Only these four values are required; every other field starts empty or null until a with*
     * call sets it.
     */
    class Builder(
        val adElementType: AdElementType,
        val name: String,
        val layoutParams: ViewSpacing,
        val appearanceParams: AppearanceParams
    ) {

        var source: ContentSource? = null
        var label: String? = null
        var description: String? = null
        var altText: String? = null
        /**
         * Both maps are created once per builder and handed to the built config without a copy, so
         * with* calls made after build also change configs already built from this builder.
         */
        val customMap: MutableMap<String, String> = HashMap()
        val animationMap: MutableMap<AnimationEventType, AnimationParams> = EnumMap(AnimationEventType::class.java)
        var extraParams: ElementExtras.Params? = null
        var items: List<ElementItem>? = null
        var animationConfig: AnimationConfig? = null
        var scripts: List<ScriptConfig>? = null

        fun build(): AdElementConfig {
            return AdElementConfig(adElementType, name, source, label, description, altText, layoutParams,
                appearanceParams, customMap, animationMap, extraParams, items, animationConfig, scripts)
        }

        fun withSource(source: ContentSource?) = apply { this.source = source }

        @Deprecated(
            "Source has been replaced by the more versatile Resource model",
            ReplaceWith("", "io.bidmachine.rendering.model.Resource")
        )
        fun withLabel(label: String?) = apply { this.label = label }

        fun withDescription(description: String?) = apply { this.description = description }

        fun withAltText(altText: String?) = apply { this.altText = altText }

        /**
         * customMap is never reassigned; the given map goes to putAllIfNotNull, so entries from
         * earlier calls stay in the same map.
         */
        fun withCustomParams(map: Map<String, String>?) = apply { map.let { customMap.putAllIfNotNull(it) } }

        fun withAnimationParams(map: Map<AnimationEventType, AnimationParams>?) = apply { map.let { animationMap.putAllIfNotNull(it) } }

        /**
         * Replaces any entry already stored for this event type, including one added through
         * withAnimationParams.
         */
        fun withAnimation(eventType: AnimationEventType, animationParams: AnimationParams) = apply { animationMap[eventType] = animationParams }

        fun withExtraParams(params: ElementExtras.Params?) = apply { this.extraParams = params }

        fun withItems(items: List<ElementItem>?) = apply { this.items = items }

        fun withAnimationConfig(config: AnimationConfig?) = apply { this.animationConfig = config }

        fun withScripts(scripts: List<ScriptConfig>?) = apply { this.scripts = scripts }
    }
}
