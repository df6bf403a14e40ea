// Stand-in for BidMachine SDK internals (not served): the rendering model's source, colour, style,
// event-task, detection, element, request and size types that the model classes in Zalbebex name; only the types are used.
package Zalbebex

interface Source

interface ColorSource

interface StyleSource

class ColorValue

class EventTaskParams

class DetectionAlgorithm

class SizeValue

class AppearanceParams

class ElementItem

class ElementExtras {
    class Params
}

class ExtraParams

class Viewability {
    class TrackerParams
}

class Visibility {
    class Params {
        companion object {
            @JvmStatic
            fun createDefault() = Params()
        }
    }
}

typealias AdPhaseParams = entities.AdPhaseParams

/** An element's padding, in dp: the model's spacing. */
typealias Padding = model.Spacing
