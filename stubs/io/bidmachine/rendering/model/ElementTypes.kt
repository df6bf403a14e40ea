// Stand-in for BidMachine SDK internals (not served): the element, gravity, cache and watermark types
// that the Zalbebex and model classes name.
package io.bidmachine.rendering.model

enum class AdElementType

enum class HorizontalGravity { Left, Center, Right }

enum class CacheType { Default }

class WatermarkParams
