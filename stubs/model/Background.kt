// Stand-in for BidMachine SDK internals (not served): the background model of a rendering element, as BackgroundApplier reads it.
package model

import Zalbebex.Fill

/** A background: an optional placeholder shown first, an optional source, and its opacity (0..1). */
class BackgroundConfig(
    val placeholder: Placeholder? = null,
    val source: BackgroundSource? = null,
    val isSourceLoaded: Boolean = false,
    val opacity: Float = 1f,
)

class Placeholder(val source: PlaceholderSource)

sealed interface PlaceholderSource

class ResourcePlaceholder(val resId: Int) : PlaceholderSource

class ColorPlaceholder(val color: BackgroundPaint) : PlaceholderSource

class ImagePlaceholder(val image: ImageSource) : PlaceholderSource

sealed interface BackgroundSource

class ColorBackground(val color: BackgroundPaint) : BackgroundSource

class ImageBackground(val image: ImageSource) : BackgroundSource

/** A fill, faded in from the current look when [animated]. */
class BackgroundPaint(val paint: Fill, val animated: Boolean = false)

class SolidPaint(val color: Int) : Fill

class Gradient(
    val type: io.bidmachine.rendering.model.GradientType,
    val orientation: io.bidmachine.rendering.model.GradientOrientation,
    val colors: List<Int>,
)

/** An image: where it is and how it is scaled. */
class ImageSource(val source: Source, val scaleType: io.bidmachine.rendering.model.ScaleType? = null) {
    class Source(val location: Location)
}

sealed interface Location

class AssetLocation(val name: String) : Location

class RemoteLocation(val url: String) : Location

/** A frame around a drawable, in pixels. */
class Padding(val horizontal: Int, val vertical: Int)

class LoadError(val message: String)
